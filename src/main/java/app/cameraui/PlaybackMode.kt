package app.cameraui

/** Direction of recorded playback, or paused. */
enum class PlaybackMode { Forward, Reverse, Pause }
