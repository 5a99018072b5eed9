/*
 * Provides the video player's playback control bar: play forward, play reverse, stop, step and
 * speed buttons, plus styling that depends on orientation. The button listeners are wired in
 * onFinishInflate. Clicks reach onStepButtonClick, which updates the button states through
 * setState and then changes the direction and speed stored on the attached VideoPlayerFragment
 * before pushing them to its video controller. The seeking flag is set by setState and read by
 * onReceiveEvent, which enables or disables the step buttons as player state notifications arrive.
 */
package net.rendadex.mobile.ui.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import app.cameraui.ControlClickListener
import app.cameraui.PlaybackListener
import app.cameraui.PlaybackMode
import app.cameraui.VideoPlayerFragment
import armdisarm.ui.SetStepEnabledRunnable
import app.data.colorHolder
import app.events.EventHandler
import app.ui.NotificationData
import app.ui.NotificationItem
import common.Logger
import net.rendadex.mobile.R
import view.bindings.VideoPlayerControlsBinding
import kotlin.math.abs

class VideoPlayerControlsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        @JvmField val logger = Logger(VideoPlayerControlsView::class.java.simpleName, 0)
    }

    /** -------------------------------------------------------------------------
     *  UI components, listeners & properties
     *  ------------------------------------------------------------------------- */
    private val darkBackground by colorHolder(R.color.md_theme_background)
    /**
     * Set in onFinishInflate; the orientation setter and every method that touches a button need
     * it, and reading it before inflation throws.
     */
    lateinit var binding: VideoPlayerControlsBinding

    internal var listener: PlaybackListener? = null
    /**
     * True while playing forward or reverse and false when paused, so a started notification does
     * not re-enable stepping during playback.
     */
    private var seeking = false

    // Landscape on phones uses a transparent background instead of the dark one
    internal var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        set(value) {
            field = value
            // Tablets keep the dark background in both orientations; only a phone in landscape
            // gets the transparent one and shows the two landscape layouts.
            val isPhoneLandscape = value == Configuration.ORIENTATION_LANDSCAPE && !resources.getBoolean(R.bool.isTablet)
            val background = if (isPhoneLandscape) Color.TRANSPARENT else darkBackground
            binding.playControlsContainer.setBackgroundColor(background)
            binding.speedContainer.setBackgroundColor(background)
            binding.landscapeActionsLayout.setBackgroundColor(background)
            binding.landscapeActionsLayout.isVisible = isPhoneLandscape
            binding.landscapeAudioLayout.setBackgroundColor(background)
            binding.landscapeAudioLayout.isVisible = isPhoneLandscape
        }

    private fun setStepButtonsEnabled(enabled: Boolean) {
        // Posts to the main thread's queue, so the buttons change on the UI thread even when the
        // call comes from an event thread, and only after the current work finishes.
        Handler(Looper.getMainLooper()).post(SetStepEnabledRunnable(enabled, this))
    }

    fun onStepButtonClick(view: View) {
        // Any view other than the play forward button takes the reverse path.
        if (view == binding.playForwardButton) {
            // Button selection is updated before the listener check, so the buttons still change
            // when no listener is attached.
            setState(PlaybackMode.Forward)
            val fragment = (listener ?: return) as VideoPlayerFragment

            when (fragment.playbackState) {
                // Switching direction straight from reverse resets the speed to normal 1x rather
                // than keeping the reverse magnitude. The state is switched to forward as well.
                PlaybackMode.Reverse -> {
                    fragment.playbackSpeed = 1.0
                    fragment.playbackState = PlaybackMode.Forward
                    fragment.binding!!.playControlsView.controlsView.updateSpeedText(speed = fragment.playbackSpeed)
                }
                else -> {
                    // Keeps the current magnitude when the direction is unchanged or playback is
                    // paused. For example, paused at -2.0 becomes 2.0, while coming from reverse
                    // at -4.0 resets to 1.0.
                    fragment.playbackSpeed = abs(x = fragment.playbackSpeed)
                    fragment.playbackState = PlaybackMode.Forward
                }
            }

            // The speed and direction are stored on the fragment first, and only then applied to
            // the controller and unpaused.
            fragment.videoController().setSpeed(fragment.playbackSpeed)
            fragment.videoController().setPaused(false)
            fragment.updatePlaybackControls(resumeVideoState = true)
        } else {
            setState(PlaybackMode.Reverse)
            val fragment = (listener ?: return) as VideoPlayerFragment

            when (fragment.playbackState) {
                // Switching direction straight from forward resets the speed to -1x rather than
                // keeping the forward magnitude. The state is switched to reverse as well.
                PlaybackMode.Forward -> {
                    fragment.playbackSpeed = -1.0
                    fragment.playbackState = PlaybackMode.Reverse
                    fragment.binding!!.playControlsView.controlsView.updateSpeedText(speed = fragment.playbackSpeed)
                }
                else -> {
                    // For example, paused at 2.0 becomes -2.0, while coming from forward at 2.0
                    // resets to -1.0. The speed text is only refreshed when the direction
                    // switches, because the magnitude is unchanged otherwise.
                    fragment.playbackSpeed = -abs(x = fragment.playbackSpeed)
                    fragment.playbackState = PlaybackMode.Reverse
                }
            }

            fragment.videoController().setSpeed(fragment.playbackSpeed)
            fragment.videoController().setPaused(false)
            fragment.updatePlaybackControls(resumeVideoState = true)
        }
    }

    fun updateSpeedText(speed: Double) {
        // The sign is dropped because direction is shown by the selected button. For example, 0.25
        // gives 1/4x, -0.5 gives 1/2x and 2.0 gives 2x.
        val s = abs(x = speed)
        val speedText = if (s < 1) {
            String.format("1/%dx", (1 / s).toInt())
        } else {
            String.format("%dx", s.toInt())
        }
        binding.currentSpeedText.text = speedText
    }

    /** -------------------------------------------------------------------------
     *  Overridden methods (alphabetical order)
     *  ------------------------------------------------------------------------- */

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoPlayerControlsBinding.bind(rootView)

        // Each button gets a listener with its own type code and a reference back to this view.
        binding.playForwardButton.setOnClickListener(ControlClickListener(view = this, type = 0))
        binding.playReverseButton.setOnClickListener(ControlClickListener(view = this, type = 1))
        binding.stopButton.setOnClickListener(ControlClickListener(view = this, type = 2))
        binding.stepBackButton.setOnClickListener(ControlClickListener(view = this, type = 3))
        binding.stepForwardButton.setOnClickListener(ControlClickListener(view = this, type = 4))
        binding.decreaseSpeedButton.setOnClickListener(ControlClickListener(view = this, type = 5))
        binding.increaseSpeedButton.setOnClickListener(ControlClickListener(view = this, type = 6))
    }

    /** -------------------------------------------------------------------------
     *  Private- & public methods (alphabetical order)
     *  ------------------------------------------------------------------------- */

    @Keep
    @EventHandler
    fun onReceiveEvent(notification: NotificationData) {

        when (notification.notification) {
            NotificationItem.VC_STATE_STARTED -> {
                // The step buttons come back only when the controls are paused, because setState
                // leaves seeking true during forward or reverse playback.
                if (!seeking) setStepButtonsEnabled(true)
            }
            NotificationItem.VC_STATE_SEEKING -> {

                setStepButtonsEnabled(false)
            }
        }
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }

    fun setState(playbackMode: PlaybackMode) {
        binding.stopButton.isSelected = playbackMode == PlaybackMode.Pause
        binding.playForwardButton.isSelected = playbackMode == PlaybackMode.Forward
        binding.playReverseButton.isSelected = playbackMode == PlaybackMode.Reverse

        // Only pause allows stepping. Forward and reverse both disable the step buttons, and those
        // buttons stay off until a later pause.
        seeking = playbackMode != PlaybackMode.Pause
        setStepButtonsEnabled(enabled = !seeking)
    }

}
