package app.cameraui

/** What the player shows: live video, recorded video from a time, an event's video, or streams picked by name. */
enum class StreamMode { StreamModeLive, StreamModeSearch, StreamModeEvent, Mix }
