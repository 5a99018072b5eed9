/*
 * Robolectric tests that drive the video player screen for a connected location through real
 * clicks and touch events. After each action they check the video controller's flags, button
 * selection and icons, the PTZ commands the test server records, or the grid the adapter shows.
 * The player helper connects, builds the activity and waits until the first visible tile holds a
 * camera. Every test starts from there. The touch helpers give each MotionEvent explicit down and
 * event times, so gestures have exact timing, and they recycle each event after dispatch.
 */
package app.cameraui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The player's listen, talk, PTZ, local zoom and tile-tap controls, used on the real screen. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest : SignedInTest() {

    /** The player at the Main Street location, once its first tile shows a camera. */
    private fun player(): VideoPlayerFragment {
        // The location is connected before the activity is built.
        connect("loc-1")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as VideoPlayerFragment
        // Tiles bind their cameras after the activity is set up, so the test waits for one before
        // touching it.
        await { firstTile(fragment)?.camera != null }
        return fragment
    }

    /**
     * Gives null when the first visible position has no view or that view is not a
     * CameraPlayerView.
     */
    private fun firstTile(fragment: VideoPlayerFragment): CameraPlayerView? =
        fragment.layoutManager.let { it.findViewByPosition(it.findFirstVisibleItemPosition()) as? CameraPlayerView }

    /**
     * A single-pointer event, at (40, 30) unless given. Every event of one gesture shares the same
     * down time.
     */
    private fun touch(view: View, down: Long, at: Long, action: Int, x: Float = 40f, y: Float = 30f) {
        val event = MotionEvent.obtain(down, at, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Two fingers on [view], [span] px apart. */
    private fun pinch(view: View, down: Long, at: Long, action: Int, span: Float) {
        // Pointer ids are 0 and 1. The factor it * 2 - 1 is -1 or +1, so the fingers sit evenly
        // about x = 200; a span of 200 puts them at 100 and 300.
        val ids = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 200f + (it * 2 - 1) * span / 2; y = 200f } }
        // Two pointers from the arrays above. Meta state, buttons, device, edge flags, source and
        // flags are all 0, with precision 1.
        val event = MotionEvent.obtain(down, at, action, 2, ids, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Down, then up 50 ms later at the same point.
     */
    private fun tap(view: View, down: Long) {
        touch(view, down, down, MotionEvent.ACTION_DOWN)
        touch(view, down, down + 50, MotionEvent.ACTION_UP)
    }

    /**
     * Robolectric's shadow gives the resource id the button's drawable was created from, so the
     * icon can be compared by id.
     */
    private fun icon(view: View): Int = shadowOf((view as android.widget.ImageButton).drawable).createdFromResId

    @Test
    fun listenTogglesTheEnginesAudioAndTheIcon() {
        val fragment = player()
        val button = fragment.binding!!.videoPlayerActionsView.audioPlayButton

        // The first click turns audio playback on with the play icon. The second turns it off with
        // the mute icon.
        button.performClick()
        assertTrue(fragment.videoController().audioPlayback)
        assertEquals(R.drawable.audio_play, icon(button))

        button.performClick()
        assertFalse(fragment.videoController().audioPlayback)
        assertEquals(R.drawable.audio_mute, icon(button))
    }

    @Test
    fun holdingTheMicTalksToTheVisibleCameras() {
        val fragment = player()
        val mic = fragment.binding!!.videoPlayerActionsView.audioMicButton
        val down = SystemClock.uptimeMillis()

        // Holding the mic down starts talkback. Idling the main looper runs the posted updates,
        // after which both the portrait and the landscape mic buttons show as selected.
        touch(mic, down, down, MotionEvent.ACTION_DOWN)
        ShadowLooper.idleMainLooper()
        assertTrue(fragment.videoController().talkback)
        assertTrue(mic.isSelected)
        assertTrue(fragment.binding!!.playControlsView.landscapeAudioMicButton.isSelected)

        // Lifting the finger 500 ms later ends talkback and clears the selection.
        touch(mic, down, down + 500, MotionEvent.ACTION_UP)
        ShadowLooper.idleMainLooper()
        assertFalse(fragment.videoController().talkback)
        assertFalse(mic.isSelected)
    }

    @Test
    fun inPtzModeADragOrPinchOnTheTileMovesOrZoomsTheCamera() {
        val fragment = player()
        val toggle = fragment.binding!!.videoPlayerActionsView.ptzToggleButton
        assertEquals(View.VISIBLE, toggle.visibility)
        toggle.performClick()
        assertTrue(toggle.isSelected)
        // PTZ mode turns off the layout manager's scrolling, so touches on the tile reach the
        // camera instead of the list.
        assertFalse(fragment.layoutManager.scrollEnabled)

        val tile = firstTile(fragment)!!
        val down = SystemClock.uptimeMillis()
        // A touch at the tile's corner (0, 0) is sent as a "move" command for cam-1. The server
        // receives it later, hence the await.
        touch(tile, down, down, MotionEvent.ACTION_DOWN, x = 0f, y = 0f)
        touch(tile, down, down + 100, MotionEvent.ACTION_UP, x = 0f, y = 0f)
        await { server.ptzCommands().isNotEmpty() }

        val command = server.ptzCommands().first()
        assertEquals("cam-1", command["cameraId"])
        assertEquals("move", command["command"])

        // A pinch: one finger down, a second one, then they spread.
        val pinchDown = SystemClock.uptimeMillis()
        touch(tile, pinchDown, pinchDown, MotionEvent.ACTION_DOWN)
        // Action index 1 in the pointer-index bits marks the second finger going down. The span
        // then grows from 200 to 400 to 600 px, and the test expects a zoom command with the query
        // value "1.0".
        pinch(tile, pinchDown, pinchDown + 10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f)
        pinch(tile, pinchDown, pinchDown + 50, MotionEvent.ACTION_MOVE, 400f)
        pinch(tile, pinchDown, pinchDown + 100, MotionEvent.ACTION_MOVE, 600f)
        await { server.ptzCommands().any { it["command"] == "zoom" } }
        assertEquals(mapOf("zoom" to "1.0"), server.ptzCommands().first { it["command"] == "zoom" }["query"])
    }

    @Test
    fun aDoubleTapOnASingleTileZoomsItAndASecondResets() {
        val fragment = player()
        fragment.selectGridLayout(GridLayoutType.Single)
        ShadowLooper.idleMainLooper()
        val tile = firstTile(fragment)!!
        val texture = CameraPlayerView.bindingOf(tile).textureView
        val t = SystemClock.uptimeMillis()

        // Two taps 150 ms apart form a double tap. It scales the tile's texture to 3 and stops
        // scrolling.
        tap(tile, t)
        tap(tile, t + 150)
        assertEquals(3f, texture.scaleX)
        assertFalse(fragment.layoutManager.scrollEnabled)

        // Idling one second lets the first gesture finish. The taps at 2000 and 2150 ms then form
        // a new double tap, which resets the scale to 1 and turns scrolling back on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(tile, t + 2000)
        tap(tile, t + 2150)
        assertEquals(1f, texture.scaleX)
        assertTrue(fragment.layoutManager.scrollEnabled)
    }

    @Test
    fun tappingATileShowsItAloneAndTappingAgainShowsTheGrid() {
        val fragment = player()
        // Reads the adapter's current cell count each time it is called, so it reflects every
        // layout change.
        val cells = { fragment.playerAdapter().gridSpec.cellCount }
        val grid = cells()
        assertTrue(grid > 1)

        // One tap on a tile shows that tile alone. The count is checked only after the main looper
        // idles for one second.
        tap(firstTile(fragment)!!, SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, cells())
        assertTrue(fragment.currentStreamState().singleLayout)

        tap(firstTile(fragment)!!, SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(grid, cells())
    }
}
