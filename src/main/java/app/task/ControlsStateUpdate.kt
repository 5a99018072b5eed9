package app.task

import app.cameraui.PlaybackMode
import app.cameraui.VideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the fragment's playback state on its controls (on Main): its state while the video plays
 * ([resumeVideoState]), Pause otherwise; the controls enable the step buttons only when paused.
 */
class ControlsStateUpdate(
    private val resumeVideoState: Boolean,
    private val fragment: VideoPlayerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no binding (the view is gone) nothing is updated.
        val binding = fragment.binding ?: return
        // When not resuming, Pause is shown whatever fragment.playbackState holds.
        val state = if (resumeVideoState) fragment.playbackState else PlaybackMode.Pause
        binding.playControlsView.controlsView.setState(state)
        // The speed text is refreshed in both cases.
        binding.playControlsView.controlsView.updateSpeedText(fragment.playbackSpeed)
    }
}
