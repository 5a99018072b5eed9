/*
 * Handles a tap on one playback control, chosen by the type given at construction. Types 0 and 1
 * go to the controls view's step handler. The other types act on the player fragment found as the
 * view's listener: they change its playback state or speed and pass the change to its video
 * controller.
 */
package app.cameraui

import android.view.View
import net.rendadex.mobile.ui.player.VideoPlayerControlsView
import kotlin.math.abs

/**
 * The playback controls' buttons: 0 forward, 1 reverse, 2 pause, 3 step back, 4 step forward,
 * 5 slower, 6 faster. Speeds run from 1/8x to 16x; reverse keeps the speed negative.
 */
class ControlClickListener(private val view: VideoPlayerControlsView, private val type: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        if (type == 0 || type == 1) {
            view.onStepButtonClick(clicked)
            return
        }
        // Without a VideoPlayerFragment as listener, the tap does nothing.
        val fragment = view.listener as? VideoPlayerFragment ?: return
        val controller = fragment.videoController()
        when (type) {
            2 -> {
                fragment.playbackState = PlaybackMode.Pause
                controller.setPaused(true)
                fragment.updatePlaybackControls(false)
            }
            // Stepping only happens while paused; otherwise the tap is ignored.
            3, 4 -> if (fragment.playbackState == PlaybackMode.Pause) controller.step(type == 4)
            else -> {
                val magnitude = abs(fragment.playbackSpeed)
                val next = if (type == 5) magnitude / 2 else magnitude * 2
                // A step past either limit is dropped: from 0.125, slower gives 0.0625; from 16,
                // faster gives 32. In both cases the speed stays.
                if (next < MIN_SPEED || next > MAX_SPEED) return
                fragment.playbackSpeed = if (fragment.playbackState == PlaybackMode.Reverse) -next else next
                view.updateSpeedText(fragment.playbackSpeed)
                controller.setSpeed(fragment.playbackSpeed)
            }
        }
    }

    companion object {
        const val MIN_SPEED = 0.125
        const val MAX_SPEED = 16.0
    }
}
