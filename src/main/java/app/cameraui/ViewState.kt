package app.cameraui

/** What a tile shows: video, nothing, a notice, or an error. */
enum class ViewState { Playing, NoVideo, NoError, Error }
