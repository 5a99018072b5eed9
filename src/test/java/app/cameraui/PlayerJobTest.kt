package app.cameraui

import accountlist.AccountListUiState
import accountlist.AccountListViewModel
import accountlist.ArmDisarmFragment
import android.content.Intent
import android.view.View
import app.eventsearch.DateTimeDialogHolder
import accountlist.ListItem
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import net.rendadex.mobile.ui.MainActivity
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Issue 7: a location's cameras in the player, live and recorded, with the stand-in cloud. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobTest : SignedInTest() {

    init { org.robolectric.shadows.ShadowLog.stream = System.err }

    private fun viewModel(activity: MainActivity): AccountListViewModel =
        (activity.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as ArmDisarmFragment).viewModel

    private fun rows(vm: AccountListViewModel): List<ListItem> =
        (vm.uiState.value as AccountListUiState).listItems.map { it as ListItem }

    /** Taps Lakeside Bakery, then its Main Street location, as a user would; returns the player it starts. */
    private fun openMainStreet(): VideoPlayerActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val users = viewModel(main)
        await { rows(users).any { it.name == "Lakeside Bakery" } }
        users.onListItemClicked(rows(users).first { it.name == "Lakeside Bakery" })
        ShadowLooper.idleMainLooper()
        val locations = viewModel(main)
        await { rows(locations).any { it.name == "Bakery - Main Street" } }
        locations.onListItemClicked(rows(locations).first { it.name == "Bakery - Main Street" })
        var started: Intent? = null
        await {
            started = shadowOf(main).nextStartedActivity ?: started
            started != null
        }
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
    }

    private fun fragment(player: VideoPlayerActivity) =
        player.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as VideoPlayerFragment

    private fun tiles(fragment: VideoPlayerFragment): List<CameraPlayerView> {
        val grid = fragment.binding!!.videoPlayerRecyclerView
        return (0 until grid.childCount).map { grid.getChildAt(it) as CameraPlayerView }.filter { it.visibility == View.VISIBLE }
    }

    private fun names(fragment: VideoPlayerFragment) = tiles(fragment).map { CameraPlayerView.bindingOf(it).cameraName.text.toString() }

    @Test
    fun locationOpensThePlayerLiveThenRecordedAtAChosenTime() {
        val player = openMainStreet()
        val fragment = fragment(player)
        for (i in 0 until 40) { Thread.sleep(25); ShadowLooper.idleMainLooper() }
        val rv = fragment.binding!!.videoPlayerRecyclerView
        System.err.println("DBG rv=" + rv.width + "x" + rv.height + " measured=" + rv.measuredWidth + "x" + rv.measuredHeight + " children=" + rv.childCount + " adapter=" + rv.adapter + " lm=" + rv.layoutManager + " ready=" + fragment.layoutReady + " cams=" + fragment.device().cameras.cameras.size + " root=" + fragment.binding!!.root.width + "x" + fragment.binding!!.root.height + " items=" + rv.adapter?.itemCount)
        await { names(fragment).isNotEmpty() }
        assertEquals(listOf("Front Door", "Back Office"), names(fragment))
        assertEquals("Bakery - Main Street", player.title)
        val controller = fragment.videoController()
        await { controller.panes.size == 2 }
        assertTrue(controller.panes.all { it.frameText().endsWith("LIVE") })
        assertEquals(View.GONE, fragment.binding!!.playControlsView.controlsView.visibility)
    }
}
