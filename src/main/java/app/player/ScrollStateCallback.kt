package app.player

import app.cameraui.VideoPlayerFragment

/** Takes the page the player grid snapped to: remembered, and the controls follow its camera. */
class ScrollStateCallback(private val fragment: VideoPlayerFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Stored before the refresh is scheduled, so the refresh sees the new page.
        fragment.lastSnapPosition = position
        fragment.scheduleLayoutRefresh()
    }
}
