/*
 * Robolectric tests that run the video player for the Main Street location. The first walks from
 * live view into search mode, picks a time with the date picker, and drives the playback controls,
 * reading each tile's frame text to see the mode, speed and time the controller applied. The
 * second picks grids through the picker dialog and checks tile sizes and positions. The third
 * turns on a debug preference so a real refresh timer runs, and checks that its rebind reaches the
 * adapter on the main thread. Each step clicks a view, idles the main looper so posted work runs,
 * then asserts.
 */
package app.cameraui

import accountlist.AccountListUiState
import accountlist.AccountListViewModel
import accountlist.ArmDisarmFragment
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraDevice
import app.eventsearch.DateTimeDialogHolder
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import accountlist.ListItem
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import net.rendadex.mobile.ui.MainActivity
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A location's cameras in the player, live and recorded, with the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobTest : PlayerTest() {

    @Test
    fun locationOpensThePlayerLiveThenRecordedAtAChosenTime() {
        val player = openMainStreet()
        val fragment = fragment(player)
        await { names(fragment).isNotEmpty() }
        assertEquals(listOf("Front Door", "Back Office"), names(fragment))
        assertEquals("Bakery - Main Street", player.title)
        val controller = fragment.videoController()
        // Panes appear after the names, so the test waits for both.
        await { controller.panes.size == 2 }
        // Live panes end their frame text with "LIVE", and live mode hides the playback controls.
        assertTrue(controller.panes.all { it.frameText().endsWith("LIVE") })
        assertEquals(View.GONE, fragment.binding!!.playControlsView.controlsView.visibility)

        // Search: recorded video, the search options open on the visible cameras.
        val binding = fragment.binding!!
        binding.searchModeButton.performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records the started intent instead of launching the activity, so the search
        // options are checked through nextStartedActivity.
        val options = shadowOf(player).nextStartedActivity
        assertEquals(SearchOptionsActivity::class.java.name, options.component!!.className)
        // The "CurrentCameras" extra carries the two visible cameras.
        assertEquals(2, options.getParcelableArrayListExtra<CameraDevice>("CurrentCameras")!!.size)
        assertEquals(StreamMode.StreamModeSearch, fragment.streamMode)
        assertEquals(View.VISIBLE, binding.playControlsView.controlsView.visibility)

        // The date button's picker: its time is played from, paused.
        binding.dateTimeButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = player.supportFragmentManager.findFragmentByTag("date_time_picker") as DateTimeDialogHolder
        // The picker's page is in the dialog's child fragment manager. Its calendar millis are
        // read before OK, so the test knows the chosen time.
        val pickerPage = picker.childFragmentManager.findFragmentByTag("date_time_frag") as CalendarDialogFragment
        val chosen = pickerPage.getCalendarMillis()
        picker.requireView().findViewById<View>(R.id.picker_ok_button).performClick()
        ShadowLooper.idleMainLooper()
        // After OK the controller's playback time equals the chosen time and every pane is paused
        // there. The button text, formatted in the device's time zone, updates later, hence the
        // await.
        assertEquals(chosen, controller.getPlaybackTime())
        assertTrue(controller.panes.all { it.frameText().endsWith("PAUSED $chosen") })
        await { binding.dateTimeButton.text.toString() == fragment.device().timeZoneUtil.formatTime(chosen) }
        // When paused, stop is selected and stepping forward is enabled.
        assertTrue(binding.playControlsView.stopButton.isSelected)
        assertTrue(binding.playControlsView.stepForwardButton.isEnabled)

        // Play, faster, pause, reverse: the controls and the tiles follow.
        binding.playControlsView.playForwardButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.playControlsView.playForwardButton.isSelected)
        // Stepping is disabled while playing.
        assertFalse(binding.playControlsView.stepForwardButton.isEnabled)
        assertTrue(controller.panes.all { it.frameText().contains("PLAY x1 ") })
        // Increasing the speed doubles it from 1x to 2x, and the speed text shows "2x".
        binding.playControlsView.increaseSpeedButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("2x", binding.playControlsView.currentSpeedText.text.toString())
        assertTrue(controller.panes.all { it.frameText().contains("PLAY x2 ") })
        binding.playControlsView.stopButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.playControlsView.stopButton.isSelected)
        assertTrue(controller.panes.all { it.frameText().contains("PAUSED ") })
        // Reverse after a pause keeps the 2x speed.
        binding.playControlsView.playReverseButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.playControlsView.playReverseButton.isSelected)
        assertTrue(controller.panes.all { it.frameText().contains("REVERSE x2 ") })

        // Forward straight from reverse plays at 1x, and faster then stays forward.
        binding.playControlsView.playForwardButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.panes.all { it.frameText().contains("PLAY x1 ") })
        // Forward at 1x then goes up to 2x and stays forward.
        binding.playControlsView.increaseSpeedButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.playControlsView.playForwardButton.isSelected)
        assertTrue(controller.panes.all { it.frameText().contains("PLAY x2 ") })
    }

    /**
     * Opens the grid picker, finds it by the "gridLayout" tag, and clicks the button the lambda
     * picks. The looper idles after each click so the dialog shows and the choice applies.
     */
    private fun pickGrid(player: VideoPlayerActivity, fragment: VideoPlayerFragment, button: (GridLayoutPickerDialog) -> View) {
        fragment.binding!!.videoPlayerActionsView.gridSelectionButton.performClick()
        ShadowLooper.idleMainLooper()
        button(player.supportFragmentManager.findFragmentByTag("gridLayout") as GridLayoutPickerDialog).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun twoByTwoAndOneByOneGridsLayOutTheCameras() {
        val player = openMainStreet()
        val fragment = fragment(player)
        await { names(fragment).size == 2 }
        val grid = fragment.binding!!.videoPlayerRecyclerView

        pickGrid(player, fragment) { it.binding!!.gridButton2x2 }
        // In a 2x2 grid each tile is half the grid's width.
        await { tiles(fragment).all { it.width == grid.width / 2 } }
        assertEquals(CellLayout.TWO_BY_TWO, fragment.playerAdapter().gridSpec)
        assertEquals(listOf("Front Door", "Back Office"), names(fragment))
        // Stacked in one column: each about half the height.
        assertEquals(grid.height, tiles(fragment).sumOf { it.height })
        // The first tile starts at the top and the second right below it.
        assertEquals(listOf(0, tiles(fragment)[0].height), tiles(fragment).map { it.top })

        pickGrid(player, fragment) { it.binding!!.gridButton1x1 }
        // In a 1x1 grid one tile fills the grid's width and height, and the stream state is marked
        // single.
        await { tiles(fragment).first().width == grid.width }
        assertEquals(CellLayout.ONE_BY_ONE, fragment.playerAdapter().gridSpec)
        assertEquals("Front Door", names(fragment).first())
        assertEquals(grid.height, tiles(fragment).first().height)
        assertTrue(fragment.currentStreamState().singleLayout)
    }

    @Test
    fun theRefreshTimerRebindsTheTilesOnTheMainThread() {
        // The preference is committed before the player opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).edit().putBoolean("debug_camera_refresh", true).commit()
        val fragment = fragment(openMainStreet())
        await { names(fragment).size == 2 }
        var refreshedOn: Thread? = null
        // The observer's onChanged records which thread delivered the adapter change.
        fragment.playerAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshedOn = Thread.currentThread() }
        })
        // The real timer: its 10 s debug interval, then the tick's rebind.
        for (i in 0 until 600) {
            if (refreshedOn != null) break
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
        }
        // A change delivered on the timer's own thread would record a different thread and fail
        // here.
        assertEquals(Looper.getMainLooper().thread, refreshedOn)
        // The rebind keeps the same two cameras in order.
        await { names(fragment) == listOf("Front Door", "Back Office") }
    }
}
