package app.cameraui

/** Audio of an audio-only camera. */
enum class AudioState { Inactive, Active, Error }
