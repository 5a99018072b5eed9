/*
 * Shows event search results as a vertical list with a fixed highlight band, plus a horizontal
 * strip that plays a short timelapse of the highlighted event. When the list settles, the row
 * under the highlight becomes selected. startTimelapse then fetches five frames from that event's
 * camera off the main thread, and showFrames hands them to the thumbnail adapter on Main and
 * starts a Timer whose Task steps the strip through them once. These steps share scrollPosition,
 * bitmaps, frameIndex, timer and timelapseJob, and each new start cancels the previous job and
 * timer first. On first layout the list is padded so rows can line up with the highlight, and
 * landscape hides the list to give the strip the screen.
 */
package app.eventsearch

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraDevice
import app.camera.StreamEntry
import app.device.CloudDevice
import app.thumbnails.ThumbnailAdapter
import app.ui.EventSearchDuration
import common.Logger
import databinding.EventSearchResultsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.EventRecord
import model.EventSearchResponse
import model.VideoSourceHolder
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.Request
import org.koin.core.context.GlobalContext
import net.rendadex.mobile.R
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext

class EventSearchResultsFragment : Fragment(), CoroutineScope {
    /**
     * Resolved from the Koin global container on first use. Both the adapter's construction and
     * startTimelapse ask it for the video source of the current activity.
     */
    private val searchRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<VideoSourceHolder>()
    }

    /**
     * Public and nullable: set in onCreateView and cleared in onDestroyView. Every use from the
     * companion functions and Task goes through a safe call, so it does nothing once the view is
     * gone.
     */
    @JvmField
    var binding: EventSearchResultsBinding? = null

    private val searchParams by lazy {
        // Read on first use; a missing or null argument throws IllegalStateException instead of
        // building an adapter without search parameters.
        requireArguments().getParcelable<EventSearchResponse>("EventSearchResponse") ?: throw IllegalStateException("Required argument must not be null")
    }

    // An unknown or missing mode falls back to Motion.
    private val eventType by lazy { EventSearchMode.values().getOrNull(requireArguments().getInt("EventSearchEventType")) ?: EventSearchMode.Motion }

    /**
     * Holds the mutable items list that showFrames refills and whose size Task uses as the frame
     * count.
     */
    private val thumbnailAdapter = ThumbnailAdapter(this)

    // Scrolling the thumbnail strip by hand stops the frame cycling.
    private val timelineDecoration by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Cancelling leaves the strip where the user put it; cycling resumes only when
                    // startTimelapse runs again.
                    timer?.cancel()
                }
            }
        }
    }

    /**
     * Reads layoutManager, so it must not be touched before onCreate has assigned it.
     */
    private val sizeHelper by lazy { OrientationHelper.createVerticalHelper(layoutManager) }

    // When the results list settles, the row on the highlight becomes the selected one (the
    // previous and new rows are redrawn) and its timelapse starts.
    private val spacingDecoration by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs on every idle state, including the one after a snap. The old row is
                    // redrawn before selectedPosition moves, so one row loses the selected look
                    // and the other gains it. The timelapse restarts even when the same row
                    // settles again.
                    eventListAdapter.notifyItemChanged(eventListAdapter.selectedPosition)
                    eventListAdapter.selectedPosition = scrollPosition
                    eventListAdapter.notifyItemChanged(scrollPosition)
                    startTimelapse(this@EventSearchResultsFragment)
                }
            }
        }
    }

    private val snapHelper by lazy { SnapToEventHelper(this) }

    /**
     * Created in onCreate, before the view exists, so it can be handed to the results list and to
     * sizeHelper.
     */
    private lateinit var layoutManager: LinearLayoutManager

    lateinit var eventListAdapter: EventSearchAdapter

    /**
     * Index of the row on the highlight; saved in onSaveInstanceState and read by startTimelapse
     * to pick the event.
     */
    @JvmField
    var scrollPosition: Int = 0

    /**
     * One slot per entry in TIMELAPSE_FRACTIONS, filled by the timelapse coroutine; a null slot
     * marks a frame that could not be loaded.
     */
    private var bitmaps: Array<Bitmap?>? = null

    private var timer: Timer? = null

    private var timelapseJob: Job? = null

    /**
     * Next frame position Task scrolls to; reset to 0 by showFrames.
     */
    private var frameIndex: Int = 0

    /**
     * This context has no Job, so coroutines launched on the fragment are not stopped with its
     * lifecycle; only cancelling timelapseJob stops one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt(TAG_SCROLL_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = EventSearchResultsBinding.inflate(inflater, container, false)
        // Runs on the first layout pass, which comes after onViewCreated has created the
        // eventListAdapter that startTimelapse reads.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutReadyListener(binding) {
                // Laid out again from the saved row, so it sits on the highlight under the padding.
                binding.eventSearchResultsList.scrollToPosition(scrollPosition)
                applyOrientation(resources.configuration)
                // The row on the highlight shows its frames from the start.
                startTimelapse(this)
            },
        )

        this.binding = binding
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing sources give an empty array.
        val selectedSources by lazy {
            this.arguments
                ?.getStringArray("EventSearchSelectedSources") ?: emptyArray()
        }

        val initialDuration: EventSearchDuration =
            arguments?.getParcelable("EventSearchDuration")
            ?: EventSearchDuration()

        // Falls back to 0 when there are no arguments.
        val currentTimeMillis = arguments?.getLong("EventSearchStartTime") ?: 0L

        eventListAdapter = EventSearchAdapter(
            searchParams, eventType, selectedSources, currentTimeMillis, initialDuration,
            searchRepository.requireVideoSource(requireActivity()), this,
        )

        binding?.also { nonNullBinding ->
            val thumbnailTimelineList = nonNullBinding.eventSearchThumbnailTimelapse
            val eventSearchList = nonNullBinding.eventSearchResultsList

            eventSearchList.adapter = eventListAdapter
            eventSearchList.addOnScrollListener(spacingDecoration)
            eventSearchList.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(eventSearchList)
            eventSearchList.addItemDecoration(DividerItemDecoration(activity, layoutManager.orientation))
            thumbnailTimelineList.adapter = thumbnailAdapter
            // Horizontal strip with a LinearSnapHelper, so a manual scroll settles on a single
            // frame.
            thumbnailTimelineList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            LinearSnapHelper().attachToRecyclerView(thumbnailTimelineList)
            thumbnailTimelineList.addOnScrollListener(timelineDecoration)
        }
    }

    /**
     * Centre of a row, measured from the list's top edge. For example, a decorated start of 100 px
     * and a decorated height of 80 px give 140.
     */
    fun computeCenterOffset(view: View) =
        sizeHelper.getDecoratedStart(view) + sizeHelper.getDecoratedMeasurement(view) / 2

    fun applyOrientation(configuration: Configuration) {
        binding?.apply {
            val eventSearchFrame = eventSearchThumbnailFrame
            val wrapper = root

            val lp = eventSearchFrame.layoutParams as ConstraintLayout.LayoutParams

            val visibility: Int

            // Landscape hides the list and highlight, goes fullscreen and pins the thumbnail frame
            // to the root's bottom, start and end. Portrait shows them again and constrains the
            // frame to the guidelines.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                visibility = View.GONE
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                lp.bottomToBottom = wrapper.id
                lp.startToStart = wrapper.id
                lp.endToEnd = wrapper.id

            } else {
                visibility = View.VISIBLE
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                lp.bottomToBottom = thumbnailGuideline.id
                lp.startToStart = eventSearchResultsFragmentStartGuideline.id
                lp.endToEnd = eventSearchResultsFragmentEndGuideline.id
            }

            eventSearchResultsList.visibility = visibility
            eventSearchSelectionHighlight.visibility = visibility
            // The params object is reassigned so the changed constraints take effect.
            eventSearchThumbnailFrame.layoutParams = lp
        }
    }

    /**
     * Centre of the highlight measured from the list's top, the same reference as
     * computeCenterOffset. A highlight top of 400, height 120 and list top 100 give 360; the
     * result is 0 while no view is bound.
     */
    fun getHighlightOffset() = binding?.run {
        (eventSearchSelectionHighlight.run { top + height / 2 }
            - eventSearchResultsList.top)
    } ?: 0

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyOrientation(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        // Stops frame loading and cycling while the fragment is paused; onResume only reapplies
        // the orientation.
        timelapseJob?.cancel()
        timer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyOrientation(resources.configuration)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(TAG_SCROLL_POSITION, scrollPosition)
    }

    companion object {
        @JvmField
        val LOG = Logger(EventSearchResultsFragment::class.java.simpleName, 0)
        private const val TAG_SCROLL_POSITION = "scroll_position"
        /**
         * Five sample points across an event's span; bitmaps slot i holds the frame for fraction
         * i.
         */
        private val TIMELAPSE_FRACTIONS = arrayOf(0.1, 0.3, 0.5, 0.7, 0.9)

        // Short events are padded so that the sampled frames cover a wider span.
        @JvmStatic
        fun getFrameTimestamp(record: EventRecord, index: Int): Long {
            // An event up to 12,000,000 long gets a pad of 12,000,000 minus half its duration,
            // placed before the start, and the fractions then run over duration plus pad. With a
            // duration of 4,000,000 the pad is 10,000,000, so fraction 0.1 lands 8,600,000 before
            // the start and 0.9 lands 2,600,000 after it. A 20,000,000 event gets no pad, and 0.5
            // falls 10,000,000 after the start.
            val duration = record.duration.let {
                if (it <= 12_000_000L) {
                    12_000_000L - it / 2.0
                } else {
                    0.0
                }
            }
            val startTime = record.startTime - duration
            val position = startTime + (TIMELAPSE_FRACTIONS[index] * (record.duration + duration))
            // The double is truncated toward zero.
            return position.toLong()
        }

        @JvmStatic
        fun startTimelapse(fragment: EventSearchResultsFragment) {
            // The strip stays hidden and the spinner stays visible until showFrames swaps them
            // back.
            fragment.binding?.eventSearchThumbnailTimelapse?.visibility = View.INVISIBLE
            fragment.binding?.eventSearchThumbnailSpinner?.visibility = View.VISIBLE
            // Stop any frame loading and cycling still running before the thumbnails are replaced.
            fragment.timelapseJob?.cancel()
            fragment.timer?.cancel()

            val position = fragment.scrollPosition

            // A position outside the results gives null, which clears bitmaps and leaves the
            // spinner showing.
            val event = fragment.eventListAdapter.results.elementAtOrNull(position)

            if (event != null) {
                // Looks up the event's camera id among the video source's CameraDevice entries.
                // With no match every slot stays null, but showFrames still runs.
                val source = fragment.searchRepository.requireVideoSource(fragment.requireActivity())
                    .cameras.cameras.filterIsInstance<CameraDevice>()
                    .find { it.id == event.cameraId }
                var viewHeight = fragment.binding?.eventSearchThumbnailTimelapse?.height ?: 0
                // Before the strip has been laid out its height is 0, so 300 dp is used instead;
                // at density 2.0 that is 600.5, truncated to 600 px.
                if (viewHeight == 0) {
                    viewHeight = (300 * fragment.resources.displayMetrics.density + 0.5).toInt()
                }

                fragment.bitmaps = Array(TIMELAPSE_FRACTIONS.size) { null }
                // Frames load on Dispatchers.Default; showFrames touches views, so it runs on Main.
                fragment.timelapseJob = fragment.launch {
                    // Frames are requested one after another in this single coroutine, each on the
                    // IO dispatcher inside requestImage.
                    TIMELAPSE_FRACTIONS.forEachIndexed { index, _ ->
                        fragment.bitmaps?.let {
                            it[index] = source?.let { camera -> requestImage(camera, getFrameTimestamp(event, index), viewHeight) }
                            // Frames are shown once every slot has been requested; failed slots
                            // stay null. A request that never returns leaves the spinner visible.
                            if (index == TIMELAPSE_FRACTIONS.lastIndex) {
                                withContext(Dispatchers.Main) { showFrames(fragment) }
                            }
                        }
                    }
                }
            } else {
                fragment.bitmaps = null
            }
        }

        /**
         * One frame of the camera's recording at [timeMicros], [height] px high, from the
         * recorder's snapshot endpoint; null when the camera is not on a cloud recorder or the
         * request fails.
         */
        private suspend fun requestImage(camera: CameraDevice, timeMicros: Long, height: Int): Bitmap? = withContext(Dispatchers.IO) {
            // Only CloudDevice cameras can be queried; any other device yields null.
            val device = camera.device as? CloudDevice ?: return@withContext null
            // Profile name comes from the first stream when it is a StreamEntry.
            val profileName = (camera.streams.firstOrNull() as? StreamEntry)?.streamName
            val url = device.getDirectState().addPathSegments("snapshot/${camera.id}/$profileName")
                .addQueryParameter("time", timeMicros.toString())
                .addQueryParameter("height", height.toString())
                .addQueryParameter("mxdf", "10000")
                .build()
            // The auth header is a name and value pair added to the request.
            val header = device.getAuthHeader()
            val request = Request.Builder().url(url).addHeader(header.first, header.second).build()
            try {
                // use closes the response; decodeStream can itself return null for a body that is
                // not an image.
                HttpClientFactory.clientForHost(device.host).newCall(request).execute().use { response ->
                    if (response.isSuccessful) BitmapFactory.decodeStream(response.body.byteStream()) else null
                }
            } catch (e: Exception) {
                // Any exception is logged and turned into null, so the loop goes on to the next
                // slot.
                LOG.warn("Thumbnail request failed: ${e.localizedMessage}")
                null
            }
        }

        @JvmStatic
        fun showFrames(fragment: EventSearchResultsFragment) {
            // toMutableList copies the slots, so later writes to bitmaps don't reach the adapter's
            // items.
            val frames = fragment.bitmaps?.toMutableList()

            fragment.binding?.eventSearchThumbnailTimelapse?.visibility = View.VISIBLE
            fragment.binding?.eventSearchThumbnailSpinner?.visibility = View.INVISIBLE

            LOG.d { "showFrames(): showing ${frames?.size} items" }
            val items = fragment.thumbnailAdapter.items
            items.clear()
            if (frames?.isEmpty() != true) {
                // Every slot goes in, null ones included, so item positions match the fraction
                // indices.
                items.addAll(frames!!)
            }
            fragment.thumbnailAdapter.notifyDataSetChanged()
            fragment.frameIndex = 0
            fragment.timer?.cancel()
            // Non-daemon timer: the first tick comes after 500 ms, then one every 500 ms; the
            // previous timer was cancelled just above.
            fragment.timer = Timer(false).also { timer ->
                timer.schedule(
                    Task(fragment), 500L, 500L,
                )
            }
        }
    }

    /**
     * Pads the results list on the first global layout, calls onReady, then removes itself so this
     * happens only once.
     */
    private class LayoutReadyListener(
        private val binding: EventSearchResultsBinding, private val onReady: () -> Unit,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.apply {
                // Top padding equals the distance from the list's top to the highlight's top, so
                // the first row can rest on the highlight,
                eventSearchResultsList.setPadding(
                    eventSearchResultsList.paddingLeft,
                    eventSearchSelectionHighlight.run {
                        top - eventSearchResultsList.top
                    },
                    eventSearchResultsList.paddingRight,
                    // and bottom padding lets the last row reach it
                    eventSearchResultsList.bottom - eventSearchSelectionHighlight.bottom,
                )
            }

            onReady()
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    // Advances the timelapse by one frame on each tick.
    class Task(fragment: EventSearchResultsFragment) : TimerTask() {

        /**
         * Held weakly so the timer thread's reference to the task doesn't keep the fragment
         * reachable.
         */
        private val weakFragment = WeakReference(fragment)

        override fun run() {
            weakFragment.get()?.also { fragment ->
                val frameCount = fragment.thumbnailAdapter.items.size
                // With no items yet there is nothing to show, and the timer keeps ticking.
                if (frameCount == 0) {
                    return@also
                }
                val index = fragment.frameIndex
                fragment.activity?.runOnUiThread {
                    // Views are touched only on the UI thread; index is captured before frameIndex
                    // advances.
                    fragment.binding?.eventSearchThumbnailTimelapse?.smoothScrollToPosition(index)
                }
                fragment.frameIndex = (index + 1) % frameCount
                // After the last frame the index wraps to 0 and the timer stops, so with five
                // frames the ticks show positions 0 to 4 once.
                if (fragment.frameIndex == 0) {
                    fragment.timer?.cancel()
                }
            }
        }
    }
}
