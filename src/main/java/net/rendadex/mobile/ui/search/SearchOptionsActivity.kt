/*
 * Hosts a date/time picker and an event search options panel in one container, switched by the
 * segment control through onClick, which copies the chosen time from one panel to the other. The
 * search button either broadcasts the picked time in a local "SearchBroadcast" intent and
 * finishes, or launches runEventSearch. That method builds a time window and filters from the
 * options panel, collects results on the IO dispatcher and pushes a results fragment onto the back
 * stack. While the back stack has entries, the mode control and search button are hidden. Tagged
 * cloud requests can be cancelled through the CancelCallback, and the segment choice and control
 * visibility are kept across recreation.
 */
package net.rendadex.mobile.ui.search

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import callbacks.BaseActivity
import app.callbacks.BaseCalendarFragment
import app.camera.CameraSource
import app.device.CloudDevice
import app.devices.CancelCallback
import app.devices.EventSearchRepository
import app.ui.DialogFactory
import common.Logger
import menu.MenuHelper
import app.eventsearch.DateTimePickerFragment
import app.eventsearch.DurationModifier
import app.eventsearch.DurationUnit
import app.devices.EventSearchCollector
import app.eventsearch.EventSearchMode
import app.eventsearch.EventSearchOptionsFragment
import app.eventsearch.EventSearchResultsFragment
import model.Identifiable
import model.VideoSourceHolder
import support.ButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.SearchOptionsActivityBinding
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import net.rendadex.mobile.ui.toolbar.AppToolbar
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.connect.Site
import app.eventsearch.CurrentCamerasSupplier
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class SearchOptionsActivity : BaseActivity(), KoinComponent, CancelCallback,
    ButtonClickListener {

    // The "CurrentCameras" extra and the VideoSourceHolder from Koin.
    @Suppress("UNCHECKED_CAST")
    val eventsLazy = lazy(CurrentCamerasSupplier(this, 1) as () -> List<CameraSource>)
    @Suppress("UNCHECKED_CAST")
    private val sessionLazy = lazy(CurrentCamerasSupplier(this, 0) as () -> VideoSourceHolder)
    private lateinit var binding: SearchOptionsActivityBinding
    /**
     * Placeholder instances only; onCreate always replaces both, with new fragments or with the
     * ones found by tag after recreation.
     */
    private var dateTimeFragment: DateTimePickerFragment = DateTimePickerFragment()
    private var eventSearchFragment: EventSearchOptionsFragment = EventSearchOptionsFragment()
    /**
     * Kept in a field so it can be dismissed once collection returns.
     */
    private var progressDialog: AlertDialog? = null

    companion object {
        private val logger = Logger("SearchOptionsActivity")

        /**
         * Declared as an extension inside the companion so it can reach the activity's private
         * fields. It returns before any dialog is shown when the video source is not a Site.
         */
        internal suspend fun SearchOptionsActivity.runEventSearch() {

            val vhSite = sessionLazy.value.requireVideoSource(this) as? Site ?: return

            progressDialog = DialogFactory.createProgressDialog(
                this,
                this,
                getString(R.string.event_search_searching),
            )

            progressDialog?.show()

            val searchEventType = eventSearchFragment.viewModel.mode
            val eventDuration = eventSearchFragment.duration
            // Times are sent in microseconds, and the window runs from the picked time up to now.
            val beginningSearchTime = TimeUnit.MILLISECONDS.toMicros(eventSearchFragment.dateTime)
            val nowTime =
                TimeUnit.MILLISECONDS.toMicros(Calendar.getInstance().timeInMillis)
            // The duration becomes microseconds, e.g. 5 Minutes gives 5 × 60 × 1,000,000 =
            // 300,000,000.
            val counterValue = when (eventDuration.units) {
                DurationUnit.Seconds -> TimeUnit.SECONDS.toMicros(eventDuration.interval.toLong())
                DurationUnit.Minutes -> TimeUnit.MINUTES.toMicros(eventDuration.interval.toLong())
            }
            val selectedSources = eventSearchFragment.viewModel.selectedEvents.toTypedArray()
            // Each selected entry must be Identifiable, or the cast throws.
            val selectedNames = selectedSources.map { (it as Identifiable).id }.toTypedArray()
            // Without one of these event types the selected sources take the first filter slot
            val eventTypes: Array<String>
            val sourceFilter: Array<String>
            // Motion or Sensor searches send the lowercased mode name, e.g. "motion", as the only
            // event type and filter by the selected ids. Any other mode sends the selected ids as
            // event types with no source filter.
            if (searchEventType == EventSearchMode.Motion ||
                searchEventType == EventSearchMode.Sensor
            ) {
                eventTypes = arrayOf(searchEventType.name.lowercase(Locale.ROOT))
                sourceFilter = selectedNames
            } else {
                eventTypes = selectedNames
                sourceFilter = emptyArray()
            }
            // True only for GreaterThan; every other modifier sends false.
            val isGreaterOp =
                if (eventDuration.modifier == DurationModifier.GreaterThan) true else false

            // Collection runs off the main thread; the coroutine resumes on the lifecycleScope
            // dispatcher afterwards.
            val response = withContext(Dispatchers.IO) {
                EventSearchCollector(
                    eventTypes,
                    vhSite.devices,
                    get<EventSearchRepository>(),
                    sourceFilter,
                    beginningSearchTime,
                    nowTime,
                    counterValue,
                    isGreaterOp,
                ).collect()
            }

            val bnd = Bundle()
            // The mode is stored by ordinal, so reordering EventSearchMode changes what a stored
            // value means.
            bnd.putInt("EventSearchEventType", searchEventType.ordinal)
            bnd.putStringArray("EventSearchSelectedSources", selectedNames)
            bnd.putLong("EventSearchStartTime", beginningSearchTime)
            bnd.putParcelable("EventSearchDuration", eventDuration)
            bnd.putParcelable("EventSearchResponse", response)
            val fragment = EventSearchResultsFragment().apply {
                arguments = bnd
            }
            // Dismissed before branching, so the dialog closes on both the empty and the non-empty
            // path.
            progressDialog?.dismiss()
            if (response.content.isEmpty()) {
                logger.d { "Event Search Results is empty" }
                runOnUiThread {
                    Toast.makeText(this, R.string.event_search_no_results, Toast.LENGTH_LONG).show()
                }
            } else {
                // If the activity is not resumed, the results are dropped and nothing is shown.
                if (isResumed) {
                    supportFragmentManager.beginTransaction().run {
                        setCustomAnimations(
                            R.animator.slide_in_left,
                            R.animator.slide_out_left,
                            R.animator.slide_in_right,
                            R.animator.slide_out_right,
                        )
                        replace(
                            R.id.search_options_fragment_container,
                            fragment,
                            "event_search_results",
                        )
                        // Adding to the back stack fires the listener in onCreate, which hides the
                        // mode control and search button until back is pressed.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Only CloudDevice entries are touched. Each device's host client cancels the calls carrying
     * this fixed tag.
     */
    fun cancelPendingCalls() {
        val vhSite = sessionLazy.value.requireVideoSource(this) as? Site ?: return
        for (device in vhSite.devices.devices.filterIsInstance<CloudDevice>()) {
            HttpClientFactory.clientForHost(device.host).cancelAll("1701-D")
        }
    }

    override fun cancel() = cancelPendingCalls()

    // Cancels every queued or running call of this client whose request carries the tag.
    private fun OkHttpClient.cancelAll(tag: String) {
        // Queued and running calls are scanned separately, so a call is cancelled whether or not
        // it has started.
        dispatcher.queuedCalls().forEach { call ->
            if (call.request().tag(Object::class.java) == tag) {
                call.cancel()
            }
        }
        dispatcher.runningCalls().forEach { call ->
            if (call.request().tag(Object::class.java) == tag) {
                call.cancel()
            }
        }
    }


    /**
     * Index 1 moves to the event panel and carries the picked millis into it. Any other index
     * moves back to the picker and copies the event panel's time into its calendar.
     */
    override fun onClick(button: Button, index: Int) {
        logger.d { "Button $index clicked" }
        val fragment: BaseCalendarFragment
        val prevFragment: BaseCalendarFragment
        if (index == 1) {
            val dateTime = dateTimeFragment.getCalendarMillis()
            eventSearchFragment.dateTime = dateTime
            fragment = eventSearchFragment
            prevFragment = dateTimeFragment
        } else {
            val dateTime = eventSearchFragment.dateTime
            dateTimeFragment.selectedCalendar.timeInMillis = dateTime
            fragment = dateTimeFragment
            prevFragment = eventSearchFragment
        }
        // The time is copied even when not resumed, but the panel swap is skipped then.
        if (isResumed) {
            val transaction = supportFragmentManager.beginTransaction()
            // Attach and detach keep both fragments in the manager with their state, so switching
            // back does not rebuild them.
            transaction
                .attach(fragment)
                .detach(prevFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchOptionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Controls are visible only while no results fragment is stacked above the options.
        supportFragmentManager.addOnBackStackChangedListener {
            val visibility =
                if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
            binding.searchModeControl.visibility = visibility
            binding.searchOptionsSearchButton.visibility = visibility
        }
        binding.appToolbar.setTitle(getString(R.string.search))
        AppToolbar.showBackButton(binding.appToolbar)
        binding.appToolbar.showOverflowButton { onOptionsItemSelected(it) }
        binding.searchOptionsSearchButton.setOnClickListener {
            // Events segment: search. Time segment: the player jumps to the picked time.
            if (binding.searchModeControl.selectedIndex == 1) {
                lifecycleScope.launch { runEventSearch() }
            } else {
                val intent = Intent("SearchBroadcast").putExtra("DateTimeSelected", dateTimeFragment.getCalendarMillis())
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                finish()
            }
        }

        if (savedInstanceState != null) {
            logger.d { "create with saved state" }
            // The casts assume both tagged fragments were restored; a missing one gives null and
            // the cast throws.
            dateTimeFragment =
                supportFragmentManager.findFragmentByTag("date_time_search") as DateTimePickerFragment
            eventSearchFragment =
                supportFragmentManager.findFragmentByTag("event_search_options") as EventSearchOptionsFragment
            // The restored fragment does not keep its activity reference, so it is set again here.
            eventSearchFragment.searchOptionsActivity = this
        } else {
            dateTimeFragment = DateTimePickerFragment().apply {
                // The picker receives this activity's launch extras as its arguments.
                arguments = intent.extras
            }
            eventSearchFragment = EventSearchOptionsFragment().apply {
                searchOptionsActivity = this@SearchOptionsActivity
            }
            // The picker is shown first; the event panel is added and detached in the same commit
            // so that onClick can attach it later.
            supportFragmentManager.beginTransaction().run {
                replace(
                    R.id.search_options_fragment_container,
                    dateTimeFragment,
                    "date_time_search",
                )
                attach(dateTimeFragment)
                add(
                    R.id.search_options_fragment_container,
                    eventSearchFragment,
                    "event_search_options",
                )

                detach(
                    eventSearchFragment,
                )
                commit()
            }
        }
    }

    // The session-expired question: sign in again, or stay.
    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        // Positive choice opens the login screen; the activity itself stays open.
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    /**
     * Negative choice only closes the dialog.
     */
    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home brings the existing player forward rather than finishing this activity, and tells
        // it whether the results fragment is currently added.
        if (item.itemId == android.R.id.home) {
            val attached =
                supportFragmentManager.findFragmentByTag("event_search_results")?.isAdded ?: false
            val intent = Intent(this, VideoPlayerActivity::class.java)
                .putExtra("EventResultsAttached", attached)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The saved value is the mode control's visibility, applied to the search button as well,
        // since the back stack listener keeps the two in step.
        val visibility = savedInstanceState.getInt("button_visibility")
        binding.searchModeControl.selectSegment(null, savedInstanceState.getInt("SegmentControlSelection"))
        binding.searchModeControl.visibility = visibility
        binding.searchOptionsSearchButton.visibility = visibility
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume, so button clicks reach onClick.
        binding.searchModeControl.selectionListener = this
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SegmentControlSelection", binding.searchModeControl.selectedIndex)
        // Only the mode control's visibility is saved; onRestoreInstanceState uses it for both
        // views.
        outState.putInt("button_visibility", binding.searchModeControl.visibility)
    }
}
