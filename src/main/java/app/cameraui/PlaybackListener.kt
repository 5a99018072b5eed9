package app.cameraui

/** Told of a playback time chosen on the controls (the player fragment). */
interface PlaybackListener {
    fun onPlaybackTimeChanged(time: Long)
}
