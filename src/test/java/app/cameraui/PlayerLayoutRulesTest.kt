/*
 * Robolectric tests for the player's layout and stream rules. One calls GridSpecs.forLayout
 * directly for each layout type with camera counts and the orientation flag. The others open a
 * player and switch quality, mode, orientation or connection type. They check the stream state
 * kept separately for live and search, the landscape full-screen views, and the relay icon with
 * its alert timer.
 */
package app.cameraui

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.camera.CameraDevice
import app.camera.StreamQuality
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.player.VideoController
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The rules the player rests on: the grid of each layout, the quality of each mode and its streams. */
@RunWith(RobolectricTestRunner::class)
class PlayerLayoutRulesTest : PlayerTest() {

    @Test
    fun eachLayoutHasItsGridAndOneCameraFillsTheScreen() {
        // Double with 4 cameras gives 2x1, and passing true as the third argument swaps it to 1x2.
        // Quad still gives 2x2 with only 2 cameras, and Non gives 3x3 for 9 cameras but 1x1 for
        // one.
        assertEquals(CellLayout.TWO_BY_ONE, GridSpecs.forLayout(GridLayoutType.Double, 4))
        assertEquals(CellLayout.ONE_BY_TWO, GridSpecs.forLayout(GridLayoutType.Double, 4, true))
        assertEquals(CellLayout.TWO_BY_TWO, GridSpecs.forLayout(GridLayoutType.Quad, 2))
        assertEquals(CellLayout.THREE_BY_TWO, GridSpecs.forLayout(GridLayoutType.Sex, 9))
        assertEquals(CellLayout.TWO_BY_THREE, GridSpecs.forLayout(GridLayoutType.Sex, 9, true))
        assertEquals(CellLayout.THREE_BY_THREE, GridSpecs.forLayout(GridLayoutType.Non, 9))
        assertEquals(CellLayout.ONE_BY_ONE, GridSpecs.forLayout(GridLayoutType.Non, 1))
        // The rows are the spans of the sideways scrolling grid.
        assertEquals(3, CellLayout.THREE_BY_TWO.spanCount)
    }

    /**
     * Opens the quality dialog, finds it by the "streamQuality" tag, and clicks the button with
     * the given id. The looper idles after each step.
     */
    private fun pickQuality(player: VideoPlayerActivity, fragment: VideoPlayerFragment, button: Int) {
        fragment.binding!!.videoPlayerActionsView.streamQualityButton.performClick()
        ShadowLooper.idleMainLooper()
        player.supportFragmentManager.findFragmentByTag("streamQuality")!!.requireView().findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each camera's default stream name once the quality is applied. The cast is needed because
     * cameras() returns a wider type.
     */
    private fun streams(fragment: VideoPlayerFragment) =
        fragment.playerAdapter().cameras().map { (it as CameraDevice).defaultStream!!.streamName }

    @Test
    fun liveAndSearchKeepTheirOwnQualityAndEachQualityPicksItsStream() {
        val player = openMainStreet()
        val fragment = fragment(player)
        await { names(fragment).size == 2 }
        // Low: Front Door's event stream ("sub"); Back Office has only its default one.
        assertEquals(StreamQuality.Low, fragment.currentStreamState().streamQuality)
        assertEquals(listOf("sub", "main"), streams(fragment))

        // High picks the default stream "main" for both cameras, stored in the live state.
        pickQuality(player, fragment, R.id.quality_button_high)
        await { streams(fragment) == listOf("main", "main") }
        assertEquals(StreamQuality.High, fragment.liveStreamState.streamQuality)

        // Search keeps its own quality (Low), live keeps High.
        fragment.binding!!.searchModeButton.performClick()
        ShadowLooper.idleMainLooper()
        // Search mode uses its own state's Low quality, so Front Door goes back to "sub".
        assertEquals(StreamQuality.Low, fragment.currentStreamState().streamQuality)
        await { streams(fragment) == listOf("sub", "main") }
        // Med is stored in the search state only.
        pickQuality(player, fragment, R.id.quality_button_med)
        assertEquals(StreamQuality.Med, fragment.searchStreamState.streamQuality)

        fragment.binding!!.liveModeButton.performClick()
        ShadowLooper.idleMainLooper()
        // Going back to live restores High, and search keeps Med.
        assertEquals(StreamQuality.High, fragment.currentStreamState().streamQuality)
        assertEquals(StreamQuality.Med, fragment.searchStreamState.streamQuality)
    }

    @Test
    fun aPhoneInLandscapeShowsTheGridFullScreenAndKeepsTheMode() {
        val controller = openMainStreetPlayer()
        val before = fragment(controller.get())
        await { names(before).size == 2 }
        before.binding!!.searchModeButton.performClick()
        ShadowLooper.idleMainLooper()

        // "+land" changes only the orientation and keeps the other qualifiers.
        RuntimeEnvironment.setQualifiers("+land")
        // The activity is recreated (it does not handle the change itself); the window shows again.
        controller.configurationChange(RuntimeEnvironment.getApplication().resources.configuration).visible()
        val fragment = fragment(controller.get())
        // The recreated activity has a new fragment, so the test waits for its layout and both
        // cameras again.
        await { fragment.layoutReady && names(fragment).size == 2 }
        val binding = fragment.binding!!
        // Search mode survives the recreation.
        assertEquals(StreamMode.StreamModeSearch, fragment.streamMode)
        // In landscape the grid fills the height, the mode buttons are invisible, the action bar
        // is gone, the landscape actions show, and the window is full screen.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, binding.videoPlayerRecyclerView.layoutParams.height)
        assertEquals(View.INVISIBLE, binding.streamModeButtonLayout.visibility)
        assertEquals(View.GONE, binding.videoPlayerActionsView.root.visibility)
        assertEquals(View.VISIBLE, binding.playControlsView.landscapeActionsLayout.visibility)
        assertTrue(controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    @Test
    fun aCloudRelayedConnectionShowsTheRelayIconAndItsTimeLimitClosesThePlayer() {
        val controller = openLocation("Bakery - Warehouse")
        val fragment = fragment(controller.get())
        await { names(fragment) == listOf("Loading Dock") }
        // Before any connection is reported as relayed there is no alert timer.
        assertNull(fragment.alertTimer)

        // The native client reports the warehouse recorder (remote, through the cloud) as relayed.
        VideoController.connectionTypes["nvr-2"] = 2
        try {
            await { fragment.alertTimer != null }
            await { controller.get().findViewById<View>(R.id.video_player_relay_icon).visibility == View.VISIBLE }
            // The location's viewing time (30 s) is up: the player closes.
            fragment.alertTimer!!.callback.invoke()
            await { controller.get().isFinishing }
        } finally {
            VideoController.connectionTypes.clear()
        }
    }
}
