/*
 * Hosts the event search options: a date/time row, a duration row, an event-type segmented control
 * and a device list. onCreateView inflates both bindings, and onViewCreated then sets labels and
 * listeners, drops empty type segments, restores saved choices and attaches the device adapter.
 * The fields dateTime, duration and segmentSelection hold the user's choices. The listener
 * callbacks update them, and onSaveInstanceState writes them to the bundle. viewModel and filters
 * need an attached activity, so they are only read from onViewCreated onward.
 */
package app.eventsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.BaseCalendarFragment
import app.layoutbinding.DateTimeLayoutBinding
import app.screen.ViewVisibilityUtils
import app.ui.EventSearchDuration
import app.layout.EventSearchDurationDialog
import common.Logger
import app.util.ReloadObserver
import app.viewbinding.EventSearchOptionsBinding
import support.ButtonClickListener
import model.Identifiable
import model.VideoSourceHolder
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import net.rendadex.mobile.ui.util.SegmentedControl
import net.rendadex.mobile.ui.util.SmoothReloadLayoutManager

class EventSearchOptionsFragment : BaseCalendarFragment(), TimeListener, ButtonClickListener {

    lateinit var binding: EventSearchOptionsBinding
    lateinit var dateTimeBinding: DateTimeLayoutBinding
    lateinit var searchOptionsActivity: SearchOptionsActivity

    /**
     * Index of the segment last clicked, saved and restored with the state; 0 selects the first
     * remaining segment.
     */
    var segmentSelection: Int = 0
    @JvmField
    var dateTime: Long = System.currentTimeMillis()
    @JvmField
    var duration: EventSearchDuration = EventSearchDuration(DurationModifier.GreaterThan, 0, DurationUnit.Seconds)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only dateTime is read here; duration, segment and device selection are restored in
        // onViewCreated once the views exist.
        savedInstanceState?.let { instanceState ->
            dateTime = instanceState.getLong(DATE_TIME_SELECTED)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventSearchOptionsBinding.inflate(inflater, container, false)
        // Binds the included date/time layout inside the inflated root; onViewCreated writes its
        // labels, so this must run first.
        dateTimeBinding = DateTimeLayoutBinding.bind(binding.root.findViewById(R.id.event_search_date_time))
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated so the adapter stops notifying the observer
        // once the view is gone.
        viewModel.unregisterAdapterDataObserver(observer)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(DATE_TIME_SELECTED, dateTime)
        outState.putParcelable(EVENT_SEARCH_DURATION, duration)
        outState.putInt(SEGMENT_CONTROL_SELECTION, segmentSelection)
        // Only selections that are Identifiable are kept; their ids are matched against device
        // sources on restore.
        outState.putParcelableArrayList(SELECTED_ITEMS, ArrayList(viewModel.selectedEvents.filterIsInstance<Identifiable>()))
        outState.putString(SELECTED_EVENT_TYPE, viewModel.mode.name)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateTimeBinding.eventSearchDateTimeLabel.text =
            String.format("%s:", getString(R.string.date_time))


        dateTimeBinding.eventSearchDurationLabel.text = String.format("%s:", getString(R.string.duration))
        binding.eventSearchTypeLabel.text = String.format("%s: ", getString(R.string.event_search_type))

        dateTimeBinding.eventSearchDateTimeLayout.setOnClickListener(ClickHandler(this, 0))
        binding.eventSearchTypeControlLayout.setOnClickListener(ClickHandler(this, 1))
        binding.eventSearchTypeControl.selectionListener = this

        // Segments are removed before any selection is restored, so restored indexes refer to the
        // segments that remain.
        if (filters.intrusionEventTypes.isEmpty()) binding.eventSearchTypeControl.removeSegment(binding.eventSearchOptionsIntrusionButton)
        if (filters.accessEventTypes.isEmpty()) binding.eventSearchTypeControl.removeSegment(binding.eventSearchOptionsAccessButton)
        if (filters.analyticsEventTypes.isEmpty()) binding.eventSearchTypeControl.removeSegment(binding.eventSearchOptionsAnalyticsButton)


        // Bundle.getInt yields 0 for a missing key, so this branch runs whenever a bundle exists;
        // the run branch only runs on a fresh start.
        savedInstanceState?.getInt(SEGMENT_CONTROL_SELECTION)?.let { selection ->
            binding.eventSearchTypeControl.selectSegment(null, selection)
            dateTime = savedInstanceState.getLong(DATE_TIME_SELECTED)
            duration = savedInstanceState.getParcelable(EVENT_SEARCH_DURATION) ?: EventSearchDuration()
            savedInstanceState.getParcelableArrayList<Identifiable>(SELECTED_ITEMS)?.let { source ->
                val ids = source.toList().map { it.id }.toSet()
                // a device is selected when any of its sources was selected before
                for (device in viewModel.groupList.displaySources.filterIsInstance<model.DisplaySearchSource>()) {
                    // For example, saved ids {3, 7} select a device whose sources have ids 7 and
                    // 9, and deselect one whose sources have ids 1 and 2.
                    device.isSelected = device.searchSources.any { ids.contains((it as Identifiable).id) }
                }
            } ?: binding.eventSearchTypeControl.selectSegment(null, segmentSelection)
        } ?: run {
            binding.eventSearchTypeControl.selectSegment(null, segmentSelection)
        }

        // The adapter is the viewModel itself; reading it here first builds it with the host's
        // cameras.
        binding.eventSearchDeviceList.adapter = viewModel
        viewModel.registerAdapterDataObserver(observer)
        // throws if the fragment is not attached to a context
        requireContext()
        binding.eventSearchDeviceList.layoutManager = SmoothReloadLayoutManager(requireContext())

        // Pushes the current or restored date/time and duration into their labels.
        onTimeSelected(dateTime)
        setDuration(duration)

        // Only on compact portrait screens with more than four segments is the control swapped for
        // the type layout; other cases keep the layout's own visibilities.
        if (ViewVisibilityUtils.isCompact(this) && !ViewVisibilityUtils.isLandscape(this)) {
            // with more than four segments the control is replaced by the type layout
            if (binding.eventSearchTypeControl.segments.size > 4) {
                binding.eventSearchTypeControl.visibility = View.GONE
                binding.eventSearchTypeControlLayout.visibility = View.VISIBLE
            }
        }

        // The Compose content holds no visible row of its own; it only hosts the duration dialog
        // and its trigger.
        binding.eventSearchDurationDialog.setContent {
            invokeSelectEventDuration()
        }
    }


    val observer = ReloadObserver(this)
    /**
     * The holder is fetched once, on first use, through the base class's get.
     */
    val filtersLazy: Lazy<VideoSourceHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(VideoSourceHolder::class.java) }
    val viewModel: DeviceListAdapter by lazy {
        // The host's current cameras start selected; any other host gets an empty list.
        val cameras = (activity as? SearchOptionsActivity)?.eventsLazy?.value ?: emptyList()
        DeviceListAdapter(requireContext(), filters, cameras)
    }

    /**
     * Re-evaluated on each access; requireActivity throws if the fragment is detached.
     */
    val filters get() = filtersLazy.value.requireVideoSource(requireActivity())

    fun setDuration(duration: EventSearchDuration) {
        this.duration = duration
        val m = duration.modifier
        // An interval of 5 in Seconds shows as the modifier label, then "5 Seconds"; %d requires
        // interval to be an integer type.
        dateTimeBinding.eventSearchSelectedDuration.text = String.format("%s %d %s", m.label, duration.interval, duration.units.name)
    }

    /**
     * The duration row: a tap on the date/time block opens the duration dialog, whose OK applies
     * the picked duration.
     */
    @Composable
    fun invokeSelectEventDuration() {
        // remember keeps the flag across recompositions. The effect sets the click listener on the
        // root view and clears it when the effect is disposed or the key changes.
        var showDialog by remember { mutableStateOf(false) }
        DisposableEffect(dateTimeBinding.root) {
            dateTimeBinding.root.setOnClickListener { showDialog = true }
            onDispose { dateTimeBinding.root.setOnClickListener(null) }
        }
        // Dismiss hides the dialog; a confirmed pick goes through setDuration, which updates both
        // the field and the label.
        EventSearchDurationDialog(showDialog, { showDialog = false }, duration) { setDuration(it) }
    }

    /**
     * Removes the button from both the segment list and the view tree so that indexes and visible
     * buttons stay in step.
     */
    private fun SegmentedControl.removeSegment(button: Button) {
        segments.remove(button)
        removeView(button)
    }

    override fun onTimeSelected(time: Long) {
        dateTime = time
        // Formatted with the time zone utility from the current video source.
        dateTimeBinding.eventSearchSelectedDateTime.text = filters.timeZoneUtil.formatTime(dateTime)
    }

    override fun onClick(button: Button?, index: Int) {
        segmentSelection = index
        binding.eventSearchSelectedType.text = button?.text
        // A String tag picks the mode by enum name, and valueOf throws if no constant matches.
        // With no tag, the index is used: index 2 gives the third EventSearchMode constant.
        val type = button?.tag as? String
        type?.let {
            viewModel.setMode(EventSearchMode.valueOf(it))
        } ?: run {
            viewModel.setMode(EventSearchMode.values()[index])
        }
    }

    override fun onStart() {
        super.onStart()
        // A picker the fragment manager still holds under this tag gets this fragment as listener,
        // so its picks reach onTimeSelected.
        val dialog = fragmentManager?.findFragmentByTag("date_time_picker") as? DateTimeDialogHolder
        dialog?.apply {
            listener = this@EventSearchOptionsFragment
        }
    }

    companion object {
        @JvmField
        val log = Logger(EventSearchOptionsFragment::class.java.simpleName, 0)

        /**
         * Bundle keys shared by onSaveInstanceState, onCreate and onViewCreated.
         */
        private const val DATE_TIME_SELECTED = "DateTimeSelected"
        private const val EVENT_SEARCH_DURATION = "EventSearchDuration"
        private const val SEGMENT_CONTROL_SELECTION = "SegmentControlSelection"
        private const val SELECTED_ITEMS = "selectedItems"
        private const val SELECTED_EVENT_TYPE = "selected_event_type"
    }
}
