/*
 * Drives the video player's grid-layout, quality, relay and PTZ-preset panels under Robolectric by
 * clicking their buttons, then checks what reached the player state or the server. Most tests
 * first sync a location with connect, then call player, which builds a VideoPlayerActivity and
 * waits until the first visible tile has a camera. Only once that wait ends do the action buttons
 * have a camera to act on. Each click is followed by idling the main looper or by await, because
 * dialogs, fragment transactions and server calls finish later than the click.
 */
package app.cameraui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraDevice
import app.camera.StreamQuality
import app.connect.Site
import app.connect.SyncState
import app.device.CloudDevice
import app.device.ConnectionType
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.AlertDialog
import account.LoginState
import android.content.DialogInterface
import android.widget.EditText
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The player's dialogs and panels, opened the way the player opens them, with the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
class PlayerPanelsTest : SignedInTest() {

    /**
     * Each call builds a new, fully set-up host activity, so each grid picker shows in its own
     * activity.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The listener and arguments are set before show, so they are in place when the dialog first
     * runs. Idling the looper afterwards lets the show transaction run, so binding is non-null on
     * return.
     */
    private fun gridPicker(mode: StreamMode, onLayout: (GridLayoutType) -> Any?): GridLayoutPickerDialog {
        val dialog = GridLayoutPickerDialog()
        dialog.listener = onLayout
        dialog.arguments = Bundle().apply {
            putSerializable("stream_mode", mode)
            putSerializable("selected_layout", GridLayoutType.Quad)
        }
        dialog.show(activity().supportFragmentManager, "gridLayout")
        ShadowLooper.idleMainLooper()
        return dialog
    }

    /**
     * Visits the seven layout buttons in a fixed order and keeps the content descriptions of those
     * that are VISIBLE. Tests can then compare the offered layouts as an ordered list.
     */
    private fun shown(dialog: GridLayoutPickerDialog): List<String> =
        dialog.binding!!.let {
            listOf(it.gridButton1x1, it.gridButton1x2, it.gridButton2x1, it.gridButton2x2, it.gridButton2x3,
                it.gridButton3x2, it.gridButton3x3)
        }.filter { it.visibility == View.VISIBLE }.map { it.contentDescription.toString() }

    @Test
    fun gridPickerReportsTheChosenLayout() {
        var chosen: GridLayoutType? = null
        val dialog = gridPicker(StreamMode.StreamModeLive) { chosen = it }

        // The 2x2 button must report GridLayoutType.Quad to the listener and dismiss the dialog.
        dialog.binding!!.gridButton2x2.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(GridLayoutType.Quad, chosen)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun gridPickerOffersSixTilesOnlyLive() {
        // A portrait phone: 1x2 rather than 2x1, 2x3 rather than 3x2, and no 3x3.
        assertEquals(listOf("1x1", "1x2", "2x2", "2x3"), shown(gridPicker(StreamMode.StreamModeLive) {}))
        // Search mode loses 2x3, the only six-tile layout offered live.
        assertEquals(listOf("1x1", "1x2", "2x2"), shown(gridPicker(StreamMode.StreamModeSearch) {}))
    }

    @Test
    fun qualityPickerSetsThePlayersQuality() {
        val player = player(connect("loc-1", endUser = "eu-1"))
        // The quality button adds QualityPickerDialog under the tag streamQuality to the player's
        // parent fragment manager. Tapping High must change the player's current stream quality
        // and close the dialog.
        player.binding!!.videoPlayerActionsView.streamQualityButton.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = player.parentFragmentManager.findFragmentByTag("streamQuality") as QualityPickerDialog

        dialog.requireView().findViewById<View>(R.id.quality_button_high).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(StreamQuality.High, player.currentStreamState().streamQuality)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aRelayTappedInThePanelReachesTheRecorder() {
        val player = player(connect("loc-1", endUser = "eu-1"))
        val activity = player.requireActivity()
        player.binding!!.videoPlayerActionsView.relayListButton.performClick()
        ShadowLooper.idleMainLooper()
        // The relay panel takes the player's place in the same container, so it is looked up
        // there.
        val panel = activity.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as CloudFragment
        val list = panel.requireView().findViewById<RecyclerView>(R.id.relay_list)
        // Measuring and laying out the list at an exact 480 by 800 gives it a size, so it binds
        // rows and findViewHolderForAdapterPosition below can find position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // The visible cameras' relays come last.
        assertEquals(listOf("relay-2", "relay-1"), panel.scopeEntries.map { (it as app.relay.ScopeEntry).id })

        // Given the order just asserted, position 1 is relay-1. The activation reaches the server
        // asynchronously, hence the await.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { server.relayActivations().isNotEmpty() }

        assertEquals("relay-1", server.relayActivations().single()["relayId"])
        // The list stays disabled until 2 s after the result.
        val adapter = list.adapter as RelayListAdapter
        // Right after the result the adapter is still disabled. Advancing the looper by 2000 ms
        // must re-enable it, so the two asserts bound the delay to at most 2 s.
        assertTrue(adapter.disabled)
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(adapter.disabled)

        panel.requireView().findViewById<View>(R.id.relay_list_close_button).performClick()
        ShadowLooper.idleMainLooper()
        // Closing the panel must put VideoPlayerFragment back in the container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) is VideoPlayerFragment)
    }

    @Test
    fun aRecorderThatRefusesTheLoginShowsTheTilesError() {
        val site = connect("loc-3", endUser = "eu-2")

        // loc-3 reaches SyncState.Done even though its only recorder has no connection and an
        // empty login token. It still lists cam-4, so the player still shows a tile for it.
        val recorder = site.devices.devices.single() as CloudDevice
        assertEquals(SyncState.Done, site.syncState)
        assertEquals(ConnectionType.None, recorder.connectionType)
        assertEquals("", recorder.loginToken)
        assertEquals(listOf("cam-4"), site.cameras.cameras.map { (it as CameraDevice).id })
        // Its camera's tile can't open the stream and shows the video error.
        val lm = player(site).layoutManager
        // Idling lets the first tile settle its status icon, which must show the video_error
        // drawable.
        ShadowLooper.idleMainLooper()
        val tile = lm.findViewByPosition(lm.findFirstVisibleItemPosition()) as CameraPlayerView
        val status = CameraPlayerView.bindingOf(tile).statusIcon
        assertEquals(View.VISIBLE, status.visibility)
        assertEquals(R.drawable.video_error, org.robolectric.Shadows.shadowOf(status.drawable).createdFromResId)
    }

    /** The player at [site], once its first tile shows a camera. */
    private fun player(site: Site): VideoPlayerFragment {
        // The activity is built without an intent. The wait ends once the first visible grid item
        // is a CameraPlayerView holding a camera, so callers can click action buttons right away.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as VideoPlayerFragment
        await {
            val lm = fragment.layoutManager
            (lm.findViewByPosition(lm.findFirstVisibleItemPosition()) as? CameraPlayerView)?.camera != null
        }
        return fragment
    }

    /** The PTZ presets dialog with [preset] typed in. */
    private fun presets(fragment: VideoPlayerFragment, preset: String): AlertDialog {
        fragment.binding!!.videoPlayerActionsView.ptzPresetsButton.performClick()
        // The presets button shows a platform AlertDialog, taken as the latest one. Its custom
        // view is the EditText that holds the preset number.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (org.robolectric.Shadows.shadowOf(dialog).view as EditText).setText(preset)
        return dialog
    }

    @Test
    fun ptzHomeAndPresetsReachTheRecorder() {
        // The three PTZ commands are sent one at a time, and each is awaited by count, which fixes
        // their order on the server: home, go to preset 4 through the positive button, then set
        // preset 7 through the neutral button.
        val fragment = player(connect("loc-1", endUser = "eu-1"))

        fragment.binding!!.videoPlayerActionsView.ptzHomeButton.performClick()
        await { server.ptzCommands().size == 1 }
        presets(fragment, "4").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { server.ptzCommands().size == 2 }
        presets(fragment, "7").getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        await { server.ptzCommands().size == 3 }

        val commands = server.ptzCommands()
        assertEquals(listOf("gotohome", "gotopreset/4", "setpreset"), commands.map { it["command"] })
        assertEquals(listOf("cam-1"), commands.map { it["cameraId"] }.distinct())
        // Only the set command carries its number in the query, as presetNumber 7; going to preset
        // 4 puts the number in the command path.
        assertEquals(mapOf("presetNumber" to "7"), commands.last()["query"])
    }

    @Test
    fun settingAPresetIsNotOfferedWithoutTheSetPtzPresetsPermission() {
        // frank sees the Main Street location too, without SetPtzPresets.
        account.login("frank@northwind.example", "frank-pass", null)
        // A second account that sees loc-1 without SetPtzPresets signs in. The wait checks both
        // the username and LoggedIn, since the login completes asynchronously.
        await { account.username == "frank@northwind.example" && account.state == LoginState.LoggedIn }
        val fragment = player(connect("loc-1", endUser = "eu-1"))

        val dialog = presets(fragment, "7")

        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).visibility == View.VISIBLE)
        // Going to a preset is still offered, while the neutral set-preset button is GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
    }
}
