// Stand-in for the vendor's native video client, player side (VideoController): the client opens
// the recorders' streams and plays them live or from a time. No video is decoded here: the
// stand-in keeps the playback state the player asks about (streams, mode, time, speed, audio).
package net.rendadex.mobile.ui.player

import java.util.concurrent.atomic.AtomicLong

/** The playback engine of one player screen over its video source. */
class VideoController(val videoSource: Any?) {
    val panes = ArrayList<VideoPane>()

    /** Opens the pane's stream on the native side; the handle identifies it from then on. */
    fun renderLoop(pane: VideoPane): Long {
        panes.add(pane)
        return nextHandle.incrementAndGet()
    }

    companion object {
        private val nextHandle = AtomicLong()
    }
}
