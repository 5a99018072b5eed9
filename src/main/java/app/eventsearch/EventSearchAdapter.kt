/*
 * Shows event search results in a RecyclerView and loads further pages when the user scrolls to
 * the end. The constructor feeds the first response through applyResponse into an ordered set of
 * records. When the previous response was truncated, one extra loading row is added after them.
 * Binding that row starts fetchEvents on the IO dispatcher, which asks EventSearchCollector for
 * events from the adapter's start time up to the oldest loaded event. The result is merged back on
 * the main thread. isLoading stops a second fetch while one is running, and selectedPosition picks
 * the row that shows a play icon instead of its info text.
 */
package app.eventsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.connect.Site
import app.devices.EventSearchCollector
import app.result.EventTypeLoader
import app.ui.EventSearchDuration
import app.ui.TimeZoneFormatter
import common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.EventRecord
import model.EventSearchResponse
import model.FilterState
import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.EventSearchResultItemBinding
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.TimeUnit

class EventSearchAdapter(
  response: EventSearchResponse,
  private val eventType: EventSearchMode,
  private val selectedSources: Array<String>,
  private val startTime: Long,
  private val duration: EventSearchDuration,
  private val filterState: FilterState,
  @JvmField val listener: EventSearchResultsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * The row at this position shows the play image in place of its info text. It starts at 0, so
     * the first row begins selected.
     */
    @JvmField var selectedPosition: Int = 0

    /**
     * Row positions index into this set with elementAt, so insertion order is display order, and a
     * record equal to one already held is not added twice.
     */
    @JvmField val results: LinkedHashSet<EventRecord> = LinkedHashSet()
    /**
     * When true, getItemCount adds one loading row at index results.size.
     */
    @JvmField var showLoading: Boolean = false
    /**
     * True from the start of a fetch until its response is applied. This stops rebinding the
     * loading row from launching a second fetch.
     */
    @JvmField var isLoading = false

    init {
        applyResponse(response)
    }

    companion object {
        @JvmField val logger = Logger(EventSearchAdapter::class.java.simpleName)
        private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        private suspend fun fetchEvents(adapter: EventSearchAdapter) {
            val thisDuration: EventSearchDuration = adapter.duration
            // Without a Site the fetch returns before isLoading is set, so a later bind of the
            // loading row can try again.
            val site: Site = adapter.filterState as? Site ?: return
            adapter.isLoading = true

            // Event times here are in microseconds, so the duration is converted to match: 30
            // Minutes gives 1,800,000,000.
            val range: Long = when (thisDuration.units) {
                DurationUnit.Seconds -> TimeUnit.SECONDS.toMicros(thisDuration.interval.toLong())
                DurationUnit.Minutes -> TimeUnit.MINUTES.toMicros(thisDuration.interval.toLong())
            }

            // Sensor and motion searches query by the type name and use the selected sources as cameras
            val eventType: EventSearchMode = adapter.eventType
            val eventKeys: Array<String>
            val cameraKeys: Array<String>
            when (eventType) {
                EventSearchMode.Sensor, EventSearchMode.Motion -> {
                    eventKeys = arrayOf(eventType.name.lowercase())
                    cameraKeys = adapter.selectedSources
                }

                else -> {
                    // In other modes the selected sources are event type keys, and no camera list
                    // is passed.
                    eventKeys = adapter.selectedSources
                    cameraKeys = emptyArray()
                }
            }

            val startTime: Long = adapter.startTime
            // results is never empty here, because applyResponse clears showLoading whenever a
            // response adds no rows, so the loading row only exists after rows were added. Its
            // last entry is the oldest event loaded.
            val endTime: Long = adapter.results.last().startTime

            // exitSeek is true only for the GreaterThan modifier.
            val exitSeek: Boolean = thisDuration.modifier == DurationModifier.GreaterThan
            val deviceSet = site.devices

            val response: EventSearchResponse = EventSearchCollector(
                eventKeys, deviceSet, adapter.get(), cameraKeys, startTime, endTime, range, exitSeek,
            ).collect()

            // results and the notify call are read by the RecyclerView on the main thread, so the
            // merge is switched back there.
            withContext(Dispatchers.Main) {
                adapter.applyResponse(response)
                adapter.isLoading = false
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return results.size + if (showLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last record is the loading row (type 1). Every other
        // position is a result row (type 0).
        return if (position == results.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.event_search_result_loading else R.layout.event_search_result_item
        return SegmentedViewHolder(this, LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = (holder as SegmentedViewHolder).itemView
        if (position == results.size) {
            // Showing the loading row is what triggers the next page.
            if (showLoading && !isLoading) {
                scope.launch(Dispatchers.IO) {
                    fetchEvents(this@EventSearchAdapter)
                }
            }
        } else {
            val event: EventRecord = results.elementAt(position)

            val binding = EventSearchResultItemBinding.bind(holderView)
            val textDate: TextView = binding.eventDatetimeLabel
            val textInfo: TextView = binding.eventInfoLabel
            val imagePlay: ImageView = binding.eventPlayImage
            val textSource: TextView = binding.eventSourceNameLabel
            val textSourceType: TextView = binding.eventSourceTypeLabel

            val formatter: TimeZoneFormatter = filterState.timeZoneUtil
            // Record times are microseconds, and the formatter takes milliseconds.
            textDate.text = formatter.formatTime(TimeUnit.MICROSECONDS.toMillis(event.startTime))

            var itemHeight = holderView.context.resources.getDimension(R.dimen.event_search_item_height_normal).toInt()
            var eventName: String? = null
            // Outside Motion and Sensor, rows get the tall height and the friendly name of the
            // matching event type key. If no key matches, the type label is left empty.
            if (!listOf(EventSearchMode.Motion, EventSearchMode.Sensor).contains(eventType)) {
                val eventTypes = EventTypeLoader.loadEventTypes(holderView.context, eventType)
                val eventTypeRecord = eventTypes.firstOrNull { it.key == event.eventType }
                eventName = eventTypeRecord?.friendlyName
                itemHeight = holderView.context.resources.getDimension(R.dimen.event_search_item_height_tall).toInt()
            }
            holderView.layoutParams.height = itemHeight

            textSource.text = event.sourceName
            textSourceType.text = eventName
            // Thermal events show data.temperature from the JSON in eventInfo, or "-" when there
            // is no data object or the JSON fails to parse.
            if (event.eventType == "ANALYTIC_THERMAL") {
                var temperatureReading = "-"
                try {
                    val json = JSONObject(event.eventInfo)
                    val data = json.optJSONObject("data")
                    temperatureReading = data?.optString("temperature") ?: temperatureReading
                } catch (e: JSONException) {
                    logger.warn("Failed to parse thermal event data: "+event.eventInfo)
                }
                textInfo.text = temperatureReading
            } else {
                // Duration is shown as hours, minutes and seconds, for example 3,725,000,000 µs
                // gives 3725 s, shown as 01:02:05.
                val seconds = TimeUnit.MICROSECONDS.toSeconds(event.duration)
                textInfo.text = "%02d:%02d:%02d".format(seconds / 3600, (seconds % 3600) / 60, seconds % 60)
            }

            // INVISIBLE keeps the info text's space on the selected row, while GONE removes the
            // play image from every other row.
            textInfo.visibility = if (selectedPosition == position) View.INVISIBLE else View.VISIBLE
            imagePlay.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE

            textSourceType.visibility = if (listOf(EventSearchMode.Motion, EventSearchMode.Sensor).contains(eventType)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Merges a response into results and returns how many new rows were added.
     */
    fun applyResponse(response: EventSearchResponse): Int {
        val events: ArrayList<EventRecord> = ArrayList();
        showLoading = response.truncated
        events.addAll(response.content.filter { e -> !events.contains(e) })
        // Records already shown are dropped by EventRecord equality, so overlap with an earlier
        // page is not repeated.
        events.removeAll(results)
        // Only the new page is sorted, newest first like the search, and it is appended after the
        // existing rows, so earlier positions never shift and the last row is the oldest event
        // (the end time of the next page).
        events.sortWith(reverseOrder())

        events.toCollection(results)

        // A page that adds nothing ends paging even if it was truncated. Otherwise the next fetch
        // would reuse the same end time.
        if (events.size == 0) {
            showLoading = false
        }
        return events.size
    }
}
