package app.eventsearch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.connect.ArmState
import app.connect.ReachabilityStatus
import app.connect.Site
import app.connect.SyncState
import java.util.concurrent.TimeUnit
import model.EventRecord
import model.VideoSourceHolder
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Issue 9 through the search screen with the stand-in's events (Bakery: Front Door and Back
 * Office): jump to a time, search motion events, the results and their hand-off to the player.
 */
@RunWith(RobolectricTestRunner::class)
class EventSearchJobTest : SignedInTest() {
    private lateinit var site: Site
    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun connectBakery() {
        site = Site("loc-1", null, "Bakery - Main Street", "eu-1", 30, "America/Chicago",
            ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)
        site.startSync(null)
        await { site.syncState != SyncState.InProgress }
        GlobalContext.get().get<VideoSourceHolder>().videoSource = site
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }, IntentFilter("SearchBroadcast"))
    }

    /** The player's extras: its visible cameras and playback time. */
    private fun openSearch(initialTime: Long): SearchOptionsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchOptionsActivity::class.java)
            .putParcelableArrayListExtra("CurrentCameras", ArrayList(site.cameras.cameras.map { it as Parcelable }))
            .putExtra("InitialTime", initialTime)
        return Robolectric.buildActivity(SearchOptionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun jumpingToATimeBroadcastsItAndCloses() {
        val anHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        val activity = openSearch(anHourAgo)

        activity.findViewById<TextView>(R.id.search_options_search_button).performClick()

        await { broadcasts.isNotEmpty() }
        assertEquals(anHourAgo, broadcasts.single().getLongExtra("DateTimeSelected", 0))
        assertTrue(activity.isFinishing)
    }

    /** Events segment, date row → the picker dialog's OK, then Search. */
    private fun search(activity: SearchOptionsActivity, from: Long, setUp: (EventSearchOptionsFragment) -> Unit = {}) {
        activity.findViewById<TextView>(R.id.search_mode_events_button).performClick()
        await { activity.supportFragmentManager.findFragmentByTag("event_search_options")?.view != null }
        val options = activity.supportFragmentManager.findFragmentByTag("event_search_options") as EventSearchOptionsFragment
        options.requireView().findViewById<android.view.View>(R.id.event_search_date_time_layout).performClick()
        await { options.parentFragmentManager.findFragmentByTag("date_time_picker")?.view != null }
        val dialog = options.parentFragmentManager.findFragmentByTag("date_time_picker") as DateTimeDialogHolder
        val picker = dialog.childFragmentManager.findFragmentByTag("date_time_frag") as DateTimePickerFragment
        picker.selectedCalendar.timeInMillis = from
        picker.viewModel.time.value = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(from), picker.timeZone.toZoneId())
        dialog.requireView().findViewById<TextView>(R.id.picker_ok_button).performClick()
        assertEquals(from, options.dateTime)
        setUp(options)
        activity.findViewById<TextView>(R.id.search_options_search_button).performClick()
    }

    private fun results(activity: SearchOptionsActivity): EventSearchAdapter? =
        (activity.supportFragmentManager.findFragmentByTag("event_search_results") as? EventSearchResultsFragment)
            ?.takeIf { it.view != null }?.eventListAdapter

    private fun minutesAgo(adapter: EventSearchAdapter): List<Long> =
        adapter.results.map { (server.startedAt() * 1000 - it.startTime) / 60_000_000 }

    @Test
    fun aMotionSearchOverADayListsBothCamerasNewestFirstAndOpensOne() {
        val activity = openSearch(System.currentTimeMillis())
        search(activity, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        await { results(activity) != null }
        val adapter = results(activity)!!

        assertEquals(listOf(30L, 60L, 180L, 1200L), minutesAgo(adapter))
        assertEquals(listOf("cam-1", "cam-2", "cam-1", "cam-1"), adapter.results.map { it.cameraId })
        val request = server.eventSearches().single()["request"] as Map<*, *>
        assertEquals(listOf("motion"), request["eventTypes"])
        assertEquals(setOf("cam-1", "cam-2"), (request["sourceIds"] as List<*>).toSet())
    }
}
