package app.eventsearch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.ui.EventSearchDuration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.connect.Site
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import model.EventRecord
import net.rendadex.mobile.R
import net.rendadex.mobile.SignedInTest
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import app.cameraui.StreamMode
import app.cameraui.VideoPlayerFragment
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Event search through the search screen with the stand-in's events (Bakery: Front Door and Back
 * Office): jump to a time, search motion events, the results and their hand-off to the player.
 */
@RunWith(RobolectricTestRunner::class)
class EventSearchJobTest : SignedInTest() {
    private lateinit var site: Site
    /**
     * Every SearchBroadcast in arrival order; the tests assert on its size and indexes.
     */
    private val broadcasts = mutableListOf<Intent>()
    private lateinit var controller: ActivityController<SearchOptionsActivity>

    @Before
    fun listen() {
        // Registered before each test, so broadcasts sent while a search opens are also caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }, IntentFilter("SearchBroadcast"))
    }

    /** The player's extras: its visible cameras and playback time. */
    private fun openSearch(initialTime: Long, location: String = "loc-1", name: String = "Bakery - Main Street"): SearchOptionsActivity {
        // connect syncs the site first; its cameras go into the intent the way the player passes
        // them.
        site = connect(location, name)
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchOptionsActivity::class.java)
            .putParcelableArrayListExtra("CurrentCameras", ArrayList(site.cameras.cameras.map { it as Parcelable }))
            .putExtra("InitialTime", initialTime)
        // Kept so lifecycle tests can pause, stop and resume this activity.
        controller = Robolectric.buildActivity(SearchOptionsActivity::class.java, intent).setup()
        return controller.get()
    }

    /** Events segment, date row: the picker dialog. */
    private fun openPicker(activity: SearchOptionsActivity): DateTimeDialogHolder {
        activity.findViewById<TextView>(R.id.search_mode_events_button).performClick()
        // The options fragment's view exists only after its transaction runs; wait for it.
        await { activity.supportFragmentManager.findFragmentByTag("event_search_options")?.view != null }
        val options = activity.supportFragmentManager.findFragmentByTag("event_search_options") as EventSearchOptionsFragment
        options.requireView().findViewById<android.view.View>(R.id.event_search_date_time_layout).performClick()
        // The picker is added to the options fragment's parent manager, not to its child manager.
        await { options.parentFragmentManager.findFragmentByTag("date_time_picker")?.view != null }
        return options.parentFragmentManager.findFragmentByTag("date_time_picker") as DateTimeDialogHolder
    }

    /** Events segment, date row → the picker dialog's OK, then Search. */
    private fun search(activity: SearchOptionsActivity, from: Long, setUp: (EventSearchOptionsFragment) -> Unit = {}) {
        val dialog = openPicker(activity)
        val options = activity.supportFragmentManager.findFragmentByTag("event_search_options") as EventSearchOptionsFragment
        val picker = dialog.childFragmentManager.findFragmentByTag("date_time_frag") as DateTimePickerFragment
        picker.selectedCalendar.timeInMillis = from
        // The view model's time is a LocalDateTime in the picker's zone, not the device's;
        // converting with picker.timeZone keeps it the same instant as from.
        picker.viewModel.time.value = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(from), picker.timeZone.toZoneId())
        dialog.requireView().findViewById<TextView>(R.id.picker_ok_button).performClick()
        // OK must store the picked milliseconds unchanged.
        assertEquals(from, options.dateTime)
        setUp(options)
        activity.findViewById<TextView>(R.id.search_options_search_button).performClick()
    }

    private fun results(activity: SearchOptionsActivity): EventSearchAdapter? =
        (activity.supportFragmentManager.findFragmentByTag("event_search_results") as? EventSearchResultsFragment)
            ?.takeIf { it.view != null }?.eventListAdapter

    /**
     * Event start times are in microseconds and startedAt() is scaled ×1000 to match. 60_000_000
     * µs make a minute, so an event 1_800_000_000 µs before the start gives 30.
     */
    private fun minutesAgo(adapter: EventSearchAdapter): List<Long> =
        adapter.results.map { (server.startedAt() * 1000 - it.startTime) / 60_000_000 }

    /**
     * Read from the clock that openLocation or the test setup shifted.
     */
    private val aDayAgo get() = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)

    @Test
    fun aMotionSearchOverADayListsBothCamerasNewestFirstAndATapSendsTheEvent() {
        val activity = openSearch(System.currentTimeMillis())
        search(activity, aDayAgo)
        await { results(activity) != null }
        val adapter = results(activity)!!

        // Newest first. These offsets are the events seeded for loc-1.
        assertEquals(listOf(30L, 60L, 180L, 1200L), minutesAgo(adapter))
        assertEquals(listOf("cam-1", "cam-2", "cam-1", "cam-1"), adapter.results.map { it.cameraId })
        // The request carries the search options; its times are in microseconds.
        val request = server.eventSearches().single()["request"] as Map<*, *>
        assertEquals(listOf("motion"), request["eventTypes"])
        assertEquals(setOf("cam-1", "cam-2"), (request["sourceIds"] as List<*>).toSet())

        // The top row sits on the highlight: a tap hands its event to the player.
        val list = activity.findViewById<RecyclerView>(R.id.event_search_results_list)
        // Rows settle after a smooth scroll. Advance in 100 ms steps until row 0's top meets the
        // list padding, which is where the highlight sits.
        await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.findViewHolderForAdapterPosition(0)?.itemView?.top == list.paddingTop
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { broadcasts.isNotEmpty() }
        val event = broadcasts.single().getParcelableExtra<EventRecord>("SearchEvent")!!
        assertEquals(adapter.results.first(), event)
        assertEquals("cam-1", event.cameraId)

        // Its timelapse: five recorded frames around the event; a tap on one opens the event there.
        val strip = activity.findViewById<RecyclerView>(R.id.event_search_thumbnail_timelapse)
        await { strip.adapter!!.itemCount == 5 && strip.findViewHolderForAdapterPosition(0) != null }
        // Each timelapse frame is fetched as its own snapshot request for the event's camera.
        assertEquals(5, server.requests().count { it.contains("snapshot/cam-1/") })
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await { broadcasts.size == 2 }
        assertEquals(EventSearchResultsFragment.getFrameTimestamp(event, 0), broadcasts[1].getLongExtra("EventSearchThumbnailTimestamp", 0))
        assertEquals(event, broadcasts[1].getParcelableExtra<EventRecord>("SearchEvent"))
    }

    @Test
    fun aDurationFilterDropsShorterEventsAndNoMatchShowsTheEmptyText() {
        val activity = openSearch(System.currentTimeMillis())
        // the duration dialog's OK: longer than 40 s
        val from = aDayAgo
        // More than 40 s is sent as 40_000_000 µs; the 180-minute event is shorter and drops out.
        search(activity, from) { it.setDuration(EventSearchDuration(DurationModifier.GreaterThan, 40, DurationUnit.Seconds)) }
        await { results(activity) != null }
        assertEquals(listOf(30L, 60L, 1200L), minutesAgo(results(activity)!!))
        val request = server.eventSearches().single()["request"] as Map<*, *>
        // The picked start in ms is sent ×1000 as µs.
        assertEquals(from * 1000, (request["startTime"] as Number).toLong())
        assertEquals(40_000_000L, (request["duration"] as Number).toLong())
        assertEquals(true, request["greaterThanDuration"])

        val quiet = openSearch(System.currentTimeMillis())
        // The last ten minutes hold no events: a toast shows, and no results fragment is created.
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
        // The first page stops at 200 results, the maxResults sent.
        assertEquals(200, adapter.results.size)
        // A loading row stays while more pages may exist.
        assertTrue(adapter.showLoading)

        // scrolling to the loading row asks for the next page
        val list = activity.findViewById<RecyclerView>(R.id.event_search_results_list)
        // Binding the loading row is what asks for the next page.
        list.scrollToPosition(adapter.itemCount - 1)
        await { adapter.results.size > 200 }

        val pages = server.eventSearches().map { it["request"] as Map<*, *> }
        assertEquals(2, pages.size)
        // The next page ends at the oldest start of page one, so paging walks back in time.
        assertEquals(adapter.results.elementAt(199).startTime, (pages[1]["endTime"] as Number).toLong())
        // the options travel to the results screen: the same sources, types and window start
        for (key in listOf("startTime", "sourceIds", "eventTypes", "duration", "greaterThanDuration")) assertEquals(key, pages[0][key], pages[1][key])
        assertEquals(listOf("cam-3"), pages[0]["sourceIds"])
        // 250 events 5 minutes apart: 5, 10, and so on up to 1250.
        assertEquals((5L..1250L step 5).toList(), minutesAgo(adapter))
        assertEquals(false, adapter.showLoading)
    }

    /**
     * With the player open behind the search: Search on the time page sends the picked time and
     * closes; a tapped result sends its event. The player's search receiver takes either and
     * comes back to the front at that time, or at the event's time and camera.
     */
    @Test
    fun thePlayerTakesThePickedTimeAndTheTappedEvent() {
        site = connect("loc-1", "Bakery - Main Street")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent()).setup()
        val fragment = player.get().supportFragmentManager.findFragmentById(R.id.video_player_fragment_container) as VideoPlayerFragment
        // The search covers the player: it stops, and its live time poll with it.
        player.pause().stop()

        val anHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        val options = openSearch(anHourAgo)
        // Search on the time page sends the initial time and runs no event search.
        options.findViewById<TextView>(R.id.search_options_search_button).performClick()
        // Wait until the player has taken the broadcast time.
        await { fragment.playbackTime == anHourAgo }
        assertTrue(options.isFinishing)
        assertEquals(anHourAgo, broadcasts.single().getLongExtra("DateTimeSelected", 0))
        val back = shadowOf(player.get()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, back.component!!.className)
        // Reorder-to-front brings the existing player back instead of starting a second one.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.flags)

        // the Back Office event an hour ago, second row: a first tap brings it onto the highlight
        val activity = openSearch(System.currentTimeMillis())
        search(activity, aDayAgo)
        await { results(activity) != null }
        val list = activity.findViewById<RecyclerView>(R.id.event_search_results_list)
        await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.findViewHolderForAdapterPosition(1) != null
        }
        // The first tap only scrolls the row onto the highlight; nothing is sent yet.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.scrollState == RecyclerView.SCROLL_STATE_IDLE && results(activity)!!.selectedPosition == 1
        }
        // Once the row sits on the highlight, a tap sends its event.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { fragment.streamMode == StreamMode.StreamModeEvent }
        val event = results(activity)!!.results.elementAt(1)
        assertEquals("cam-2", event.cameraId)
        // The player keeps the event time in ms; startTime is in µs.
        assertEquals(event.startTime / 1000, fragment.searchEventTime)
        assertEquals(1, fragment.pendingScrollPosition)
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(player.get()).nextStartedActivity.component!!.className)
    }

    /** Leaving the app and coming back keeps the picker's time, on a phone in another zone than the location. */
    @Test
    fun thePickersTimeStaysWhenTheAppComesBack() {
        val dialog = openPicker(openSearch(System.currentTimeMillis()))
        val picker = dialog.childFragmentManager.findFragmentByTag("date_time_frag") as DateTimePickerFragment
        val shown = picker.viewModel.time.value
        // Precondition: the test only means something when the device zone differs from the
        // location zone.
        assertTrue(picker.timeZone.rawOffset != java.util.TimeZone.getDefault().rawOffset)
        // A full leave-and-return cycle, as when the app goes to the background.
        controller.pause().stop().start().resume()
        assertEquals(shown, picker.viewModel.time.value)
    }

    /** On a 320 dp phone the date picker's seven weekday columns all lie in the dialog. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun aNarrowPhoneShowsAllSevenDaysInTheDatePicker() {
        val dialog = openPicker(openSearch(System.currentTimeMillis()))
        // The Compose host's first child is the root that exposes the semantics tree.
        val root = dialog.requireView().findViewById<ViewGroup>(R.id.compose_search_timepicker).getChildAt(0)
        val weekdays = DayOfWeek.entries.map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }
        // The unmerged tree, so each weekday header is its own node.
        val headers = (root as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull() in weekdays }.map { it.boundsInRoot }
        assertEquals(7, headers.size)
        // A positive width within the root's width means no column is clipped or pushed out.
        assertTrue(headers.toString(), headers.all { it.width > 0 && it.right <= root.width })
    }

    // --- rules the search rests on

    /**
     * Sensor mode lists the listed cameras' sensors and those with no camera (the current cameras'
     * start picked, select-all picks the rest); the picked sensors, "sensor" and a shorter-than
     * duration in µs are sent.
     */
    @Test
    fun aSensorSearchSendsThePickedSensorsAndTheDurationInMicroseconds() {
        val activity = openSearch(System.currentTimeMillis())
        search(activity, aDayAgo) { options ->
            options.requireView().findViewById<TextView>(R.id.event_search_options_sensor_button).performClick()
            assertEquals(listOf("Back Door Contact", "Hallway PIR"), options.viewModel.groupList.displaySources.map { (it as model.DisplaySearchSource).displayName })
            assertEquals(listOf(true, false), options.viewModel.groupList.displaySources.map { (it as model.DisplaySearchSource).isSelected })
            // the select-all row picks both
            val sources = options.requireView().findViewById<RecyclerView>(R.id.event_search_device_list)
            await { sources.findViewHolderForAdapterPosition(0) != null }
            // Position 0 is the select-all row.
            sources.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(listOf(true, true), options.viewModel.groupList.displaySources.map { (it as model.DisplaySearchSource).isSelected })
            options.setDuration(EventSearchDuration(DurationModifier.LessThan, 2, DurationUnit.Minutes))
        }
        await { results(activity) != null }

        val request = server.eventSearches().single()["request"] as Map<*, *>
        assertEquals(listOf("sensor"), request["eventTypes"])
        assertEquals(listOf("sen-1", "sen-2"), request["sourceIds"])
        // Less than 2 minutes is sent as 120_000_000 µs.
        assertEquals(120_000_000L, (request["duration"] as Number).toLong())
        assertEquals(false, request["greaterThanDuration"])
        assertEquals(true, request["sortReverse"])
        // Pages are asked for newest first, 200 at a time.
        assertEquals(200, (request["maxResults"] as Number).toInt())
        // the 15 s opening, not the 10 minute one
        assertEquals(listOf(120L), minutesAgo(results(activity)!!))
    }

    /**
     * The Warehouse recorder searches one intrusion type (api/eventsearch/types, fetched by the
     * site's sync): the Intrusion segment shows it, Access and Analytics go; a search sends it.
     */
    @Test
    fun anIntrusionSearchSendsTheRecordersEventTypes() {
        val activity = openSearch(System.currentTimeMillis(), "loc-2", "Bakery - Warehouse")
        search(activity, aDayAgo) { options ->
            val control = options.requireView().findViewById<net.rendadex.mobile.ui.util.SegmentedControl>(R.id.event_search_type_control)
            // The segments follow the recorder's event types, so Access and Analytics are absent.
            assertEquals(listOf("Motion", "Sensor", "Intrusion"), control.segments.map { it.tag })
            options.requireView().findViewById<TextView>(R.id.event_search_options_intrusion_button).performClick()
            assertEquals(listOf("Area intrusion"), options.viewModel.groupList.displaySources.map { (it as model.DisplaySearchSource).displayName })
            val sources = options.requireView().findViewById<RecyclerView>(R.id.event_search_device_list)
            await { sources.findViewHolderForAdapterPosition(0) != null }
            // The select-all row picks the one intrusion type.
            sources.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        await { results(activity) != null }
        assertEquals(listOf("AreaIntrusion"), (server.eventSearches().single()["request"] as Map<*, *>)["eventTypes"])
        assertEquals(listOf(90L), minutesAgo(results(activity)!!))
    }

    /** The options screen keeps the picked time, segment and sources across a rotation. */
    @Test
    fun theOptionsSurviveARotation() {
        site = connect("loc-1", "Bakery - Main Street")
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchOptionsActivity::class.java)
            .putParcelableArrayListExtra("CurrentCameras", ArrayList(site.cameras.cameras.map { it as Parcelable }))
        val controller = Robolectric.buildActivity(SearchOptionsActivity::class.java, intent).setup()
        val from = aDayAgo
        search(controller.get(), from) { options ->
            // Front Door unpicked; the search waits for Back Office alone
            val sources = options.requireView().findViewById<RecyclerView>(R.id.event_search_device_list)
            await { sources.findViewHolderForAdapterPosition(1) != null }
            sources.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        }
        await { results(controller.get()) != null }
        // Back from the results returns to the options fragment.
        controller.get().onBackPressedDispatcher.onBackPressed()
        await { controller.get().supportFragmentManager.findFragmentByTag("event_search_options")?.view != null }

        // recreate() runs the same destroy and rebuild as a rotation.
        controller.recreate()
        val options = controller.get().supportFragmentManager.findFragmentByTag("event_search_options") as EventSearchOptionsFragment
        await { options.view != null }
        assertEquals(from, options.dateTime)
        // Index 1 is the events segment.
        assertEquals(1, controller.get().findViewById<net.rendadex.mobile.ui.util.SegmentedControl>(R.id.search_mode_control).selectedIndex)
        assertEquals(listOf(false, true), options.viewModel.groupList.displaySources.map { (it as model.DisplaySearchSource).isSelected })
        // Still one search: the rebuilt screen does not search again.
        assertEquals(listOf("cam-2"), server.eventSearches().single().let { (it["request"] as Map<*, *>)["sourceIds"] })
    }

    /**
     * The seconds page (the export's, DateTimeDialogHolder with IncludeSeconds): the wheels give
     * the time of day in the location's zone, the date dialog the day; a pick past now stops at now.
     */
    @Test
    fun theSecondsPageTakesTheWheelsAndTheDatesDayAndStopsAtNow() {
        val activity = openSearch(System.currentTimeMillis())
        val zone = java.time.ZoneId.of("America/Chicago")
        // Three days back in the location's zone, so a day earlier is still in the past.
        val start = java.time.ZonedDateTime.now(zone).minusDays(3).withHour(9).withMinute(15).withSecond(30).withNano(0)
        var picked = 0L
        val dialog = DateTimeDialogHolder()
        // IncludeSeconds selects the page with the seconds wheel.
        dialog.arguments = android.os.Bundle().apply { putLong("InitialTime", start.toInstant().toEpochMilli()); putBoolean("IncludeSeconds", true) }
        dialog.listener = TimeListener { picked = it }
        dialog.show(activity.supportFragmentManager, "date_time_picker")
        await { dialog.view != null }
        val page = dialog.childFragmentManager.findFragmentByTag("date_time_with_seconds_frag") as app.cameraui.PickerOwnerFragment
        val wheels = listOf(R.id.picker_hour, R.id.picker_minute, R.id.picker_second).map { page.requireView().findViewById<android.widget.NumberPicker>(it) }
        assertEquals(listOf(9, 15, 30), wheels.map { it.value })

        // the second wheel moves to 45; the date dialog picks the day before
        wheels[2].value = 45
        // Setting a NumberPicker's value in code fires no change listener, so the page is
        // refreshed by hand.
        page.refreshPicker()
        page.requireView().findViewById<TextView>(R.id.picker_date_button).performClick()
        // (the main looper is not idled while the Compose date dialog shows: its frames never settle here)
        page.parentFragmentManager.executePendingTransactions()
        val dates = page.parentFragmentManager.findFragmentByTag("ComposeDatePickerDialog") as InitialDateFragment
        // The date dialog works in UTC-midnight milliseconds of the chosen day.
        val utcDay = { d: java.time.LocalDate -> d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() }
        assertEquals(utcDay(start.toLocalDate()), dates.initialDate)
        // its OK
        dates.onDateSelected!!(utcDay(start.toLocalDate().minusDays(1)))
        dates.dismissNow()
        dialog.requireView().findViewById<TextView>(R.id.picker_ok_button).performClick()
        // The wheels' 9:15:45 in the location's zone, on the day before the start.
        assertEquals(start.minusDays(1).withSecond(45).toInstant().toEpochMilli(), picked)

        // tomorrow is held to now
        val again = DateTimeDialogHolder()
        again.arguments = android.os.Bundle().apply { putLong("InitialTime", start.toInstant().toEpochMilli()); putBoolean("IncludeSeconds", true) }
        again.listener = TimeListener { picked = it }
        again.show(activity.supportFragmentManager, "date_time_picker")
        await { again.view != null }
        val before = System.currentTimeMillis()
        val page2 = again.childFragmentManager.findFragmentByTag("date_time_with_seconds_frag") as app.cameraui.PickerOwnerFragment
        // A day after today in the location's zone lies in the future.
        page2.pendingTime = utcDay(java.time.LocalDate.now(zone).plusDays(1))
        page2.applyTime(page2.pendingTime)
        page2.refresh()
        again.requireView().findViewById<TextView>(R.id.picker_ok_button).performClick()
        // Held to now: no later than the clock at the tap, and within a minute before it.
        assertTrue(picked <= before && picked > before - 60_000)
    }
}
