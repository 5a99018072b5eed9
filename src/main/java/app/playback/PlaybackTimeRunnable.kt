package app.playback

import app.cameraui.VideoPlayerFragment

import java.text.DateFormat
import java.util.Date

/**
 * Takes a playback time on the UI thread: the fragment's playbackTime and the date/time button's
 * text. [kind] 1 is the time polled from the controller or an event's time.
 */
class PlaybackTimeRunnable(
    @JvmField val kind: Int,
    private val time: Long,
    private val fragment: VideoPlayerFragment,
) : Runnable {
    override fun run() {
        // time is in epoch milliseconds, as Date(time) reads it. It is stored even when the view
        // binding is gone.
        fragment.playbackTime = time
        // In the location's time zone where the source has one.
        val text = fragment.device().timeZoneUtil?.formatTime(time)
            ?: DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Date(time))
        // With no binding the button text is left as it was.
        fragment.binding?.dateTimeButton?.text = text
    }
}
