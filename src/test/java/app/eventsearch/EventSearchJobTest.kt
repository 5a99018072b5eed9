package app.eventsearch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.EventSearchDuration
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
import org.robolectric.shadows.ShadowLooper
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
    fun listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }, IntentFilter("SearchBroadcast"))
    }

    /** The player's connected location. */
    private fun connect(id: String, name: String) {
        site = Site(id, null, name, "eu-1", 30, "America/Chicago", ReachabilityStatus.AllDevicesReachable, ArmState.NONE, null)
        site.startSync(null)
        await { site.syncState != SyncState.InProgress }
        GlobalContext.get().get<VideoSourceHolder>().videoSource = site
    }

    /** The player's extras: its visible cameras and playback time. */
    private fun openSearch(initialTime: Long, location: String = "loc-1", name: String = "Bakery - Main Street"): SearchOptionsActivity {
        connect(location, name)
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

    private val aDayAgo get() = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)

    @Test
    fun aMotionSearchOverADayListsBothCamerasNewestFirstAndATapOpensOne() {
        val activity = openSearch(System.currentTimeMillis())
        search(activity, aDayAgo)
        await { results(activity) != null }
        val adapter = results(activity)!!

        assertEquals(listOf(30L, 60L, 180L, 1200L), minutesAgo(adapter))
        assertEquals(listOf("cam-1", "cam-2", "cam-1", "cam-1"), adapter.results.map { it.cameraId })
        val request = server.eventSearches().single()["request"] as Map<*, *>
        assertEquals(listOf("motion"), request["eventTypes"])
        assertEquals(setOf("cam-1", "cam-2"), (request["sourceIds"] as List<*>).toSet())

        // The top row sits on the highlight: a tap hands its event to the player.
        val list = activity.findViewById<RecyclerView>(R.id.event_search_results_list)
        await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.findViewHolderForAdapterPosition(0)?.itemView?.top == list.paddingTop
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { broadcasts.isNotEmpty() }
        val event = broadcasts.single().getParcelableExtra<EventRecord>("SearchEvent")!!
        assertEquals(adapter.results.first(), event)
        assertEquals("cam-1", event.cameraId)
    }

    @Test
    fun aDurationFilterDropsShorterEventsAndNoMatchShowsTheEmptyText() {
        val activity = openSearch(System.currentTimeMillis())
        // the duration dialog's OK: longer than 40 s
        search(activity, aDayAgo) { it.setDuration(EventSearchDuration(DurationModifier.GreaterThan, 40, DurationUnit.Seconds)) }
        await { results(activity) != null }
        assertEquals(listOf(30L, 60L, 1200L), minutesAgo(results(activity)!!))

        val quiet = openSearch(System.currentTimeMillis())
        search(quiet, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10))
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(quiet.getString(R.string.event_search_no_results), ShadowToast.getTextOfLatestToast())
        assertEquals(null, results(quiet))
    }

    @Test
    fun theSecondPageContinuesWhereTheFirstEnded() {
        // the Warehouse's Loading Dock has 250 motion events, 5 minutes apart
        val activity = openSearch(System.currentTimeMillis(), "loc-2", "Bakery - Warehouse")
        search(activity, aDayAgo)
        await { results(activity) != null }
        val adapter = results(activity)!!
        assertEquals(200, adapter.results.size)
        assertTrue(adapter.showLoading)

        // scrolling to the loading row asks for the next page
        val list = activity.findViewById<RecyclerView>(R.id.event_search_results_list)
        list.scrollToPosition(adapter.itemCount - 1)
        await { adapter.results.size > 200 }

        val pages = server.eventSearches().map { it["request"] as Map<*, *> }
        assertEquals(2, pages.size)
        assertEquals(adapter.results.elementAt(199).startTime, (pages[1]["endTime"] as Number).toLong())
        assertEquals((pages[0]["startTime"] as Number).toLong(), (pages[1]["startTime"] as Number).toLong())
        assertEquals((5L..1250L step 5).toList(), minutesAgo(adapter))
        assertEquals(false, adapter.showLoading)
    }
}
