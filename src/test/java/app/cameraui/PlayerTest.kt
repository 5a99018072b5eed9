/*
 * Base class for tests that reach the video player through the account list, the way a user does.
 * openLocation starts MainActivity, waits for the account row and taps it, then waits for the
 * named location row in the list that follows and taps that too. It then builds a
 * VideoPlayerActivity from the intent MainActivity started. The other helpers read the list's view
 * model and rows, and the player's fragment, its visible tiles and their camera names.
 */
package app.cameraui

import accountlist.AccountListUiState
import accountlist.AccountListViewModel
import accountlist.ArmDisarmFragment
import android.content.Intent
import android.view.View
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
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The player opened as a user opens it: Lakeside Bakery, then its Main Street location (alice signed in). */
abstract class PlayerTest : SignedInTest() {

    /**
     * Reads the fragment in layout_fragment_container on each call, so a call made after a tap
     * reads whichever list the tap left there.
     */
    protected fun viewModel(activity: MainActivity): AccountListViewModel =
        (activity.supportFragmentManager.findFragmentById(R.id.layout_fragment_container) as ArmDisarmFragment).viewModel

    protected fun rows(vm: AccountListViewModel): List<ListItem> =
        (vm.uiState.value as AccountListUiState).listItems.map { it as ListItem }

    /** Taps Lakeside Bakery, then its Main Street location, as a user would; returns the player it starts. */
    protected fun openMainStreet(): VideoPlayerActivity = openMainStreetPlayer().get()

    protected fun openMainStreetPlayer(): ActivityController<VideoPlayerActivity> = openLocation("Bakery - Main Street")

    /** Taps Lakeside Bakery, then its location [name]; returns the player it starts. */
    protected fun openLocation(name: String): ActivityController<VideoPlayerActivity> {
        // Robolectric's clock starts at the epoch; the player polls only positive playback times.
        ShadowSystemClock.advanceBy(Duration.ofDays(365L * 50))
        val app = RuntimeEnvironment.getApplication()
        // Starting with the package's launch intent opens MainActivity as the launcher would.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val users = viewModel(main)
        await { rows(users).any { it.name == "Lakeside Bakery" } }
        users.onListItemClicked(rows(users).first { it.name == "Lakeside Bakery" })
        ShadowLooper.idleMainLooper()
        val locations = viewModel(main)
        await { rows(locations).any { it.name == name } }
        locations.onListItemClicked(rows(locations).first { it.name == name })
        var started: Intent? = null
        await {
            // nextStartedActivity removes the intent it returns, so the elvis keeps the first
            // intent found across await's retries instead of overwriting it with null.
            started = shadowOf(main).nextStartedActivity ?: started
            started != null
        }
        // The controller is returned, not the activity, so callers can drive the player's
        // lifecycle further.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup()
    }

    protected fun fragment(player: VideoPlayerActivity) =
        player.supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as VideoPlayerFragment

    protected fun tiles(fragment: VideoPlayerFragment): List<CameraPlayerView> {
        val grid = fragment.binding!!.videoPlayerRecyclerView
        // Only attached children are visited, so rows that were never laid out are not counted,
        // and hidden tiles are dropped too.
        return (0 until grid.childCount).map { grid.getChildAt(it) as CameraPlayerView }.filter { it.visibility == View.VISIBLE }
    }

    protected fun names(fragment: VideoPlayerFragment) = tiles(fragment).map { CameraPlayerView.bindingOf(it).cameraName.text.toString() }
}
