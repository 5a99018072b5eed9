// Stand-in for the vendor's native video client, player side (VideoController): the client opens
// the recorders' streams and plays them live or from a time. No video is decoded here: the
// stand-in keeps the playback state the player asks about (streams, mode, time, speed, paused,
// audio, talkback) and polls it like the client does (PlaybackPollTask 0 and 1 on a Timer).
package net.rendadex.mobile.ui.player

import android.os.Handler
import android.os.Looper
import app.camera.CameraDevice
import app.cameraui.PlaybackListener
import app.cameraui.PlaybackPollTask
import app.cameraui.VideoPlayerFragment
import app.cameraui.ViewState
import app.device.CloudDevice
import app.events.EventBus
import app.ui.NotificationData
import app.ui.NotificationItem
import common.Logger
import model.FilterState
import java.util.Timer
import java.util.concurrent.atomic.AtomicLong

/** The playback engine of one player screen over its video source. */
class VideoController(@JvmField val videoSource: FilterState?) {
    @JvmField val panes = ArrayList<VideoPane>()
    @JvmField val eventBus = EventBus()

    /** The player screen listening for playback; also the fragment the poll tasks report to. */
    var listener: PlaybackListener? = null
        set(value) {
            field = value
            if (value is VideoPlayerFragment) videoPlayerFragment = value
        }
    @JvmField var videoPlayerFragment: VideoPlayerFragment? = null

    /** Set by the cloud-connection poll (PlaybackPollTask 0). */
    @JvmField var playing = false
    /** The last playback time the time poll (PlaybackPollTask 1) reported. */
    @JvmField var creationTime = -1L

    var live = true
        private set
    var paused = true
        private set
    var speed = 1.0
        private set
    var audioPlayback = false
        private set
    var talkback = false
        private set
    var stopped = true
        private set
    private var baseTime = -1L
    private var anchor = 0L
    private var timer: Timer? = null

    /** Opens the pane's stream on the native side; the handle identifies it from then on. */
    fun renderLoop(pane: VideoPane): Long {
        panes.add(pane)
        // A recorder that refused the device login gave no token: the stream can't be opened, and
        // the client reports the tile's state as an error (TaskRunner 19 on the main thread).
        val device = (pane.camera as CameraDevice).device
        if (device is CloudDevice && device.loginToken.isEmpty()) {
            Handler(Looper.getMainLooper()).post { CameraPlayerView.updateStateViews(ViewState.Error, pane.playerView) }
            return 0L
        }
        return nextHandle.incrementAndGet()
    }

    fun playLive() {
        live = true
        paused = false
        speed = 1.0
        baseTime = -1L
        started()
    }

    fun playFrom(time: Long) {
        live = false
        baseTime = time
        anchor = System.currentTimeMillis()
        eventBus.post(NotificationData(NotificationItem.VC_STATE_SEEKING))
        started()
    }

    fun setPaused(pause: Boolean) {
        if (!live) rebase()
        paused = pause
        changed()
    }

    /** Negative speeds play backwards. */
    fun setSpeed(newSpeed: Double) {
        if (!live) rebase()
        speed = newSpeed
        changed()
    }

    /** One frame (here: one second) forward or back while paused. */
    fun step(forward: Boolean) {
        if (live || !paused) return
        baseTime += if (forward) STEP_MS else -STEP_MS
        changed()
    }

    fun stop() {
        stopped = true
        timer?.cancel()
        timer = null
        changed()
    }

    fun setAudioPlayback(enabled: Boolean) {
        audioPlayback = enabled
    }

    /** Opens or closes the backchannel (talk) to the given cameras. */
    fun setTalkback(on: Boolean, cameraIds: List<String>, onOpened: (() -> Unit)?, onError: ((Int) -> Unit)?) {
        talkback = on && cameraIds.isNotEmpty()
        if (talkback) onOpened?.invoke() else if (on) onError?.invoke(0)
    }

    fun destroyBackchannel() {
        talkback = false
    }

    /** The current playback time in ms, -1 when nothing plays. */
    fun getPlaybackTime(): Long = when {
        stopped -> -1L
        live -> System.currentTimeMillis()
        paused -> baseTime
        else -> baseTime + ((System.currentTimeMillis() - anchor) * speed).toLong()
    }

    /** 1 = direct (HTTP) connection; 2 = through the cloud relay (the viewing-time limit applies). */
    fun getConnectionType(tenantId: String?): Int = connectionTypes[tenantId] ?: 1

    /** What a tile of this controller shows besides the camera name. */
    fun stateText(): String = when {
        stopped -> "STOPPED"
        live -> "LIVE"
        paused -> "PAUSED " + getPlaybackTime()
        speed < 0 -> "REVERSE x" + speedLabel() + " " + getPlaybackTime()
        else -> "PLAY x" + speedLabel() + " " + getPlaybackTime()
    }

    private fun speedLabel(): String {
        val s = Math.abs(speed)
        return if (s < 1) "1/" + (1 / s).toInt() else s.toInt().toString()
    }

    private fun rebase() {
        baseTime = getPlaybackTime()
        anchor = System.currentTimeMillis()
    }

    private fun started() {
        stopped = false
        if (timer == null) {
            timer = Timer("VideoController", true).also {
                it.schedule(PlaybackPollTask(this, 0), 0L, 1000L)
                it.schedule(PlaybackPollTask(this, 1), 0L, 500L)
            }
        }
        eventBus.post(NotificationData(NotificationItem.VC_STATE_STARTED))
        changed()
    }

    private fun changed() {
        for (pane in panes) pane.redraw()
    }

    companion object {
        @JvmField
        val LOG = Logger(VideoController::class.java.simpleName, 0)

        private const val STEP_MS = 1000L

        private val nextHandle = AtomicLong()

        /** Connection type per tenant id as the native client reports it (tests set it). */
        @JvmField
        val connectionTypes = HashMap<String?, Int>()
    }
}
