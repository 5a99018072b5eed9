/*
 * Push to talk on the mic button. On press it collects the ids of the cameras visible in the
 * player grid, marks the backchannel open and turns talkback on for them. Release or cancel closes
 * it. Returning true consumes every event, so the up event still arrives.
 */
package app.ui3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.camera.CameraDevice
import app.cameraui.PlayerRunnable
import app.cameraui.VideoPlayerFragment

/**
 * Push to talk: pressing the mic opens the backchannel to the visible cameras, releasing it
 * closes it. [kind] 1 is the player's mic buttons.
 */
class MicTouchListener(private val fragment: VideoPlayerFragment, @JvmField val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val manager = fragment.layoutManager
                // The cast needs every item in the visible range to be a CameraDevice, or the
                // press throws ClassCastException.
                val cameraIds = fragment.playerAdapter()
                    .camerasInRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
                    .map { (it as CameraDevice).id }
                fragment.backchannelOpen = true
                fragment.videoController().setTalkback(true, cameraIds, null) { fragment.closeBackchannel() }
                fragment.activity?.runOnUiThread(PlayerRunnable(fragment, 0))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> fragment.closeBackchannel()
        }
        return true
    }
}
