/*
 * Runs a camera video player: a RecyclerView of camera cells driven by a VideoController,
 * switching between live streaming and recorded playback from a chosen time. The lifecycle
 * callbacks register the search broadcast receiver, wire the buttons, restore the saved mode and
 * per-mode layout state, and start or cancel the refresh and alert timers and the controller. The
 * stream mode picks which PlayModeState (live or search) supplies the grid layout, the
 * single-layout flag and the stream quality. switchStreamMode and selectGridLayout rebuild the
 * adapter from that state and snap the grid back to the camera that was on screen. A pending
 * camera position and event time are first stored in fields by the receiver or the fragment
 * arguments, then applied in onStart once layoutManager exists.
 */
package app.cameraui

import app.task.ControlsStateUpdate
import android.widget.Toast
import app.camera.CameraDevice
import app.camera.CameraDeviceType
import model.FilterState
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.util.concurrent.TimeUnit
import model.EventRecord
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import model.VideoSourceHolder
import app.camera.StreamQuality
import view.bindings.VideoPlayerFragmentBinding
import app.connect.ArmState
import app.connect.Site
import app.ui.JobController
import common.Logger
import androidx.recyclerview.widget.RecyclerView
import android.content.BroadcastReceiver
import app.factories.ResourceLoader
import app.data.ResourceDelegate
import app.data.ResourceDelegates
import net.rendadex.mobile.ui.player.VideoPane
import app.ui3.MicTouchListener
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.CoroutineStart
import app.callbacks.BaseCalendarFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoController
import net.rendadex.mobile.ui.player.VideoPlayerActivity
import net.rendadex.mobile.ui.player.VideoPlayerLayoutManager
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import app.playback.PlaybackTimeRunnable
import app.cameraui.PlayerBackHandler
import app.cameraui.GridSpecs
import app.cameraui.GridLayoutType.Single
import app.cameraui.PlaybackMode.Forward
import app.cameraui.PlaybackMode.Pause
import app.cameraui.StreamMode.StreamModeEvent
import app.cameraui.StreamMode.StreamModeLive
import app.cameraui.StreamMode.StreamModeSearch
import app.eventsearch.TimeListener
import model.AlertEventInfo
import app.cameraui.PlayerActions
import app.cameraui.PlayerCallbacks

class VideoPlayerFragment : BaseCalendarFragment(),
    CameraInteractionListener,
    PlaybackListener,
    TimeListener,
    CoroutineScope {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    val cameraRepository: VideoSourceHolder by inject()

    /**
     * Built on first access to value; videoController() casts that value to VideoController, so
     * whatever PlayerActions(this, 2) produces must be one.
     */
    val videoControllerLazy = lazy(PlayerActions(this, 2))

    /**
     * Read through playerAdapter(), which casts the lazily built value to PlayerAdapter.
     */
    val playerAdapterLazy = lazy(PlayerActions(this, 5))

    /**
     * Coroutines launched without a dispatcher run on Default; every view update here passes
     * Dispatchers.Main explicitly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    /**
     * Set in onCreateView; updateAudioIcon is the one reader that tolerates null, and every other
     * use dereferences with !!, so those calls must happen while the view exists.
     */
    @JvmField
    var binding: VideoPlayerFragmentBinding? = null

    /**
     * When true, onResume pops this fragment off the back stack and returns before attaching the
     * controller listener or starting timers.
     */
    @JvmField
    var skipResume = false
    /**
     * Index to scroll to once layout is ready; the search broadcast and the alert arguments set
     * it, and applyPendingNavigation consumes and clears it. It can hold -1 when indexOfFirst
     * finds no matching camera, and while non-null enterSearchMode does not open the search
     * options screen.
     */
    @JvmField
    var pendingScrollPosition: Int? = null
    /**
     * onStart only touches this after checking isInitialized, so a start before it is assigned
     * skips the pending scroll and adapter attach.
     */
    lateinit var layoutManager: VideoPlayerLayoutManager
    /**
     * First position of the snapped cell group, always a multiple of the grid cellCount (see
     * snapToPosition); saved in instance state and scrolled back to in onStart.
     */
    @JvmField
    var lastSnapPosition = 0

    // Audio
    @JvmField
    var audioPlaybackEnabled = false

    // Backchannel
    @JvmField
    var backchannelOpen = false

    // Set once the root view has been laid out
    @JvmField
    var layoutReady = false

    /**
     * Captured in onViewCreated before any fullscreen change so applyOrientation can put the
     * recycler back into its normal constraints.
     */
    lateinit var initialRecyclerLayoutParams: ConstraintLayout.LayoutParams

    // Grid layout
    @JvmField
    val gridLayoutState = PlayerRecyclerState()

    /**
     * Either Pause or Forward here; switchStreamMode sets Forward for live and Pause otherwise,
     * and updatePlayback pauses the controller exactly when this is Pause.
     */
    @JvmField
    var playbackState = Pause

    /* playback controls required properties */
    @JvmField
    var playbackSpeed = 1.0
    /**
     * Start of recorded playback in epoch milliseconds, defaulting to now; passed to playFrom and
     * as InitialTime to the search options screen.
     */
    @JvmField
    var playbackTime = System.currentTimeMillis()
    /**
     * Millisecond time of an event to show, or -1 for none; a positive value makes
     * applyPendingNavigation leave live mode, and enterSearchMode resets it.
     */
    @JvmField
    var searchEventTime = -1L
    /* end of playback controls required properties */

    var liveStreamState = PlayModeState(DEFAULT_LIVE_LAYOUT, 0)
    /**
     * The live and search states keep separate layouts and qualities; currentStreamState returns
     * the live one only for StreamModeLive, so event and Mix modes share this search state.
     */
    var searchStreamState = PlayModeState(DEFAULT_SEARCH_LAYOUT, 0)

    /**
     * Drives currentStreamState, button styling, playback in updatePlayback and what
     * applyOrientation hides; onViewCreated may replace it from permissions, alert arguments or
     * saved state, in that order.
     */
    @JvmField
    var streamMode = StreamModeLive

    /**
     * Registered for "SearchBroadcast" in onCreate and removed in onDestroy, so it can fire while
     * no view exists; it mostly records state and reopens the activity, and onStart/onResume apply
     * what it stored.
     */
    val broadcastReceiver = object : BroadcastReceiver() {
        // The event search's broadcast: an event (played forward from its time, at its camera) or
        // a chosen time; either brings this player back to the front.
        override fun onReceive(context: Context, intent: Intent) {
            // The event extra is checked first, so if both extras are present the date is ignored.
            if (intent.hasExtra("SearchEvent")) {
                val event = intent.getParcelableExtra<EventRecord>("SearchEvent")
                val eventId = event?.cameraId ?: ""
                // An event always plays forward at normal speed, whatever the previous playback
                // state was.
                playbackState = Forward
                playbackSpeed = 1.0
                binding!!.playControlsView.controlsView.updateSpeedText(playbackSpeed)
                // Both timestamps are in microseconds.
                val timestamp = if (intent.hasExtra("EventSearchThumbnailTimestamp")) {
                    intent.getLongExtra("EventSearchThumbnailTimestamp", playbackTime)
                } else {
                    event?.startTime ?: playbackTime
                }
                // Example: an extra of 5_000_000 microseconds becomes a searchEventTime of 5_000
                // ms.
                searchEventTime = TimeUnit.MICROSECONDS.toMillis(timestamp)
                // This is the camera's index in the device list; when no camera has the event's
                // id, indexOfFirst yields -1 and that is stored as is.
                pendingScrollPosition = device().cameras.cameras.indexOfFirst { (it as CameraDevice).id == eventId }
                streamMode = StreamModeEvent
            } else if (intent.hasExtra("DateTimeSelected")) {
                // Only the time changes here; the stream mode is left as it was.
                playbackTime = intent.getLongExtra("DateTimeSelected", playbackTime)
            }
            // REORDER_TO_FRONT brings the existing player activity forward instead of stacking a
            // new one, so this fragment's onStart and onResume run and apply the fields set above.
            startActivity(Intent(activity, VideoPlayerActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    // Resources
    val darkBackground: Int by ResourceDelegates.color(R.color.md_theme_background, this)
    /**
     * Translucent background used behind the toolbars in phone landscape; darkBackground is the
     * opaque actions background otherwise.
     */
    val darkBackgroundTrans: Int by ResourceDelegates.color(R.color.md_theme_background_trans, this)

    /**
     * updateStreamModeButtons animates the live button text between white and this color, and
     * paints the selected segment with segmentedControlSelectedBackground, or orange in event
     * mode.
     */
    val buttonTextColor: Int by ResourceDelegates.color(R.color.md_theme_primary, this)
    val segmentedControlBackground: Int by ResourceDelegates.color(R.color.md_theme_background, this)
    val segmentedControlSelectedBackground: Int by ResourceDelegates.color(R.color.md_theme_primary, this)
    /**
     * Also tints the PTZ toggle while PTZ is on; mediumGrey is its off tint.
     */
    val orange: Int by ResourceDelegates.color(R.color.clementine, this)
    val mediumGrey: Int by ResourceDelegates.color(R.color.md_theme_surfaceVariant, this)
    val white: Int by ResourceDelegates.color(R.color.white, this)

    /**
     * Label on the search mode button; eventsList replaces it while in event mode.
     */
    val search: String by ResourceDelegate(ResourceLoader(this, R.string.search, 0))
    val eventsList: String by ResourceDelegate(ResourceLoader(this, R.string.video_player_events_list, 0))
    /**
     * updateAudioIcon picks the play icon when audio is enabled and the mute icon otherwise, on
     * both audio buttons.
     */
    val audioPlayIcon: Drawable by ResourceDelegate(ResourceLoader(this, R.drawable.audio_play, 1))
    val audioMuteIcon: Drawable by ResourceDelegate(ResourceLoader(this, R.drawable.audio_mute, 1))

    /**
     * Started in onResume and updatePlayback, restarted on each position selection, cancelled in
     * onPause; every call is null-safe.
     */
    @JvmField
    var alertTimer: JobController? = null
    /**
     * Created in onCreate with a 10 s or 60 s period, started in onResume and cancelled in
     * onPause.
     */
    var refreshTimer: JobController? = null

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Stored in the companion, so the flag is shared by every instance of this fragment.
        debugCameraRefresh = activity.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_camera_refresh", false)
        val debugNvrReconnect = activity.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_nvr_reconnect", false)
        // Debug refresh polls every 10 seconds instead of every 60.
        val refreshInterval = if (debugCameraRefresh) 10_000L else 60_000L
        refreshTimer = JobController(refreshInterval, PlayerActions(this, 0), true)
        // Local broadcasts stay inside this app; the receiver stays registered until onDestroy.
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, IntentFilter("SearchBroadcast"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val binding = VideoPlayerFragmentBinding.inflate(LayoutInflater.from(context), container, false)

        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        val context = context
        // Unregisters only while still attached, since getInstance needs a context.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated so the controller's event bus drops the
        // view being destroyed.
        videoController().eventBus.unregister(binding!!.playControlsView.controlsView)
        // Forces the next applyOrientation to wait for the new view's first layout.
        layoutReady = false
        (device() as? Site)?.pendingJob = null
        // Also resets the icon and turns controller audio off, so a recreated view starts muted.
        setAudioEnabled(false)
        videoController().destroyBackchannel()
        super.onDestroyView()
    }

    override fun onPause() {
        // Timers stop while paused; onResume starts both again.
        refreshTimer?.cancel()
        alertTimer?.cancel()
        videoController().setPaused(true)
        // Detaches playback callbacks until onResume sets the listener again.
        videoController().listener = null
        closeBackchannel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val host = activity as? VideoPlayerActivity
        host?.setToolbarTitle(device().getName())

        // The toolbar title is still set above before this early exit.
        if (skipResume) {
            parentFragmentManager.popBackStack()
            return
        }
        // Playback callbacks reach this fragment only between onResume and onPause.
        videoController().listener = this

        applyOrientation(resources.configuration)

        updateStreamModeButtons()

        val rv = binding!!.videoPlayerRecyclerView
        // Deferred to a global layout pass so the work sees measured views.
        rv.viewTreeObserver.addOnGlobalLayoutListener(ControlsLayoutListener(0, rv, this))

        refreshTimer?.start()
        alertTimer?.start()

        val time = playbackTime
        // Posts the time captured here, not a later value of the field.
        activity?.runOnUiThread(PlaybackTimeRunnable(1, time, this))

        // Restarts live or recorded playback for the current mode and starts the alert timer.
        updatePlayback()

    }

    /**
     * Keys read back in onViewCreated; PLAYBACK_TIME is restored with getLong, which yields 0 if
     * it is absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("STREAM_MODE", streamMode)
        outState.putParcelable("STREAM_STATE_LIVE", liveStreamState)
        outState.putParcelable("STREAM_STATE_SEARCH", searchStreamState)
        outState.putInt("LAST_SNAP_POSITION", lastSnapPosition)
        outState.putLong("PLAYBACK_TIME", playbackTime)
    }

    override fun onStart() {
        super.onStart()
        if (::layoutManager.isInitialized) {
            // Pending navigation runs before the adapter is attached; its scroll waits for a later
            // layout pass anyway.
            applyPendingNavigation()

            binding!!.videoPlayerRecyclerView.adapter = playerAdapter()

            // Returns to the group that was snapped before the stop.
            layoutManager.scrollToPosition(lastSnapPosition)
        }
    }

    override fun onStop() {
        // Stops the controller and refreshes the controls without resuming video.
        videoController().stop()
        updatePlaybackControls(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val host = activity as? VideoPlayerActivity
        host?.setToolbarTitle(device().getName())

        // Each button gets a PlayerClickListener with its own code; the grid and quality buttons
        // are wired at the end.
        binding!!.liveModeButton.setOnClickListener(PlayerClickListener(this, 9))
        binding!!.searchModeButton.setOnClickListener(PlayerClickListener(this, 2))
        binding!!.dateTimeButton.setOnClickListener(PlayerClickListener(this, 3))

        // Arm / disarm
        (device() as? Site)?.pendingJob = PlayerCallbacks(this, 0)
        // Shows the current arm state; Site's pendingJob (set just above) lets the site call back
        // here.
        updateArmButton()

        binding!!.videoPlayerActionsView.armDisarmButton.setOnClickListener(PlayerClickListener(this, 4))
        binding!!.videoPlayerActionsView.audioPlayButton.setOnClickListener(PlayerClickListener(this, 5))
        binding!!.playControlsView.landscapeAudioPlayButton.setOnClickListener(PlayerClickListener(this, 6))

        //Audio
        updateAudioIcon()

        // Microphone
        val micTouchListener = MicTouchListener(this, 1)

        // One listener instance serves both the portrait and landscape mic buttons.
        binding!!.videoPlayerActionsView.audioMicButton.setOnTouchListener(micTouchListener)
        binding!!.playControlsView.landscapeAudioMicButton.setOnTouchListener(micTouchListener)

        // The same runnable is posted again by closeBackchannel.
        activity?.runOnUiThread(PlayerRunnable(this, 0))

        binding!!.videoPlayerActionsView.ptzHomeButton.setOnClickListener(PlayerClickListener(this, 7))

        binding!!.videoPlayerActionsView.ptzPresetsButton.setOnClickListener(PlayerClickListener(this, 8))

        // Playback controls
        videoController().eventBus.register(binding!!.playControlsView.controlsView)
        // The controls view reports selected times back through onTimeSelected.
        binding!!.playControlsView.controlsView.setListener(this)

        // Turns on CHANGING transitions so size and visibility changes inside this layout animate.
        binding!!.videoPlayerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding!!.videoPlayerActionsView.ptzToggleButton.setOnClickListener(PlayerClickListener(this, 10))

        binding!!.videoPlayerActionsView.exportButton.setOnClickListener(PlayerClickListener(this, 11))

        // Show only the stream modes the device supports
        val cs = device().userPermissions
        // Permissions decide which mode buttons exist.
        val isLive = cs.contains("VIDEO_LIVE")
        val isSearch = cs.contains("VIDEO_SEARCH")
        // Both mode buttons start hidden and disabled. A device with neither capability keeps both
        // hidden, and the search-only case switches streamMode to search.
        binding!!.liveModeButton.apply {
            visibility = View.GONE
            isEnabled = false
        }
        binding!!.searchModeButton.apply {
            visibility = View.GONE
            isEnabled = false
        }
        when {
            // Live only forces live mode with just the live button shown.
            isLive && !isSearch -> {
                streamMode = StreamModeLive
                binding!!.liveModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
            // Search only forces search mode with just the search button shown.
            !isLive && isSearch -> {
                streamMode = StreamModeSearch
                binding!!.searchModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
            // With both permissions the mode is left as it was, so the default or a later override
            // decides.
            isLive && isSearch -> {
                binding!!.liveModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
                binding!!.searchModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
        }

        val bundleInfo = arguments
        if (bundleInfo != null) {
            // Alert details passed by the caller; an event time opens recorded playback at that
            // time.
            val alertEventInfo = bundleInfo.getParcelable<AlertEventInfo>("AlertEventInfo")
            if (alertEventInfo != null) {
                val eventTime = alertEventInfo.startTime
                if (eventTime != null) {
                    // With streamMode already search, applyPendingNavigation will not need to
                    // switch modes.
                    searchEventTime = eventTime
                    streamMode = StreamModeSearch
                    binding!!.videoPlayerActionsView.exportButton.visibility = View.VISIBLE
                }

                val cameras = device().cameras.cameras
                val cameraIndex = cameras.indexOfFirst {
                    (it as CameraDevice).id == alertEventInfo.cameraId
                }
                val cameraId = alertEventInfo.cameraId
                // Toasts only when a non-blank camera id matches no camera; otherwise the index is
                // stored, which is -1 when the id is null or blank. Example: cameras a and b with
                // alert camera b store 1, while alert camera z only toasts.
                if (cameraId != null && !cameraId.isBlank() && cameraIndex == -1) {
                    context?.let { Toast.makeText(it, R.string.event_camera_not_found, Toast.LENGTH_SHORT).show() }
                } else {
                    pendingScrollPosition = cameraIndex
                }
            }
        }

        // Saved state is applied last, so it overrides the permission and alert choices above.
        savedInstanceState?.let { b ->
            (b.get("STREAM_MODE") as? StreamMode)?.let {
                streamMode = it
            }
            liveStreamState = b.getParcelable("STREAM_STATE_LIVE") ?: PlayModeState(DEFAULT_LIVE_LAYOUT, 0)
            searchStreamState = b.getParcelable("STREAM_STATE_SEARCH") ?: PlayModeState(DEFAULT_SEARCH_LAYOUT, 0)
            lastSnapPosition = b.getInt("LAST_SNAP_POSITION")
            playbackTime = b.getLong("PLAYBACK_TIME")
            // Rebuilds the adapter and quality icons from the restored mode state.
            playerAdapter().update(streamMode, currentStreamState())
            setStreamQuality(currentStreamState().streamQuality)
        }

        // Taken before applyOrientation can replace the recycler's layout params.
        initialRecyclerLayoutParams = binding!!.videoPlayerRecyclerView.layoutParams as ConstraintLayout.LayoutParams

        // The relay button is kept only for sites with relay control; for anything else it is
        // hidden.
        if ((device() as? Site)?.hasRelayControl() == true) {
            binding!!.videoPlayerActionsView.relayListButton.setOnClickListener(PlayerClickListener(this, 12))
        } else {
            binding!!.videoPlayerActionsView.relayListButton.visibility = View.GONE
        }

        // The portrait and landscape toolbars each have their own quality and grid buttons, each
        // with a distinct code.
        binding!!.videoPlayerActionsView.streamQualityButton.setOnClickListener(PlayerClickListener(this, 13))
        binding!!.playControlsView.streamQualityButton.setOnClickListener(PlayerClickListener(this, 14))
        binding!!.videoPlayerActionsView.gridSelectionButton.setOnClickListener(PlayerClickListener(this, 0))
        binding!!.playControlsView.gridSelectionButton.setOnClickListener(PlayerClickListener(this, 1))
    }

    // ---------------------------------------------------------------------------------------------
    // Listeners
    // ---------------------------------------------------------------------------------------------

    override fun onItemTapped(index: Int) = onPositionSelected(index)

    override fun onZoomChanged(zoomed: Boolean) = onScrollLockChanged(zoomed)

    /**
     * A time picked in the controls is treated like any other playback time change.
     */
    override fun onTimeSelected(time: Long) = onPlaybackTimeChanged(time)

    /**
     * Syncs the layout manager's span count and the shared grid spec to the adapter's current spec
     * before snapping, then records the adapter's single-layout flag in the current mode state.
     */
    fun onPositionSelected(position: Int) {
        layoutManager.spanCount = playerAdapter().gridSpec.spanCount
        gridLayoutState.spec = playerAdapter().gridSpec
        snapToPosition(position)
        currentStreamState().singleLayout = playerAdapter().singleLayout
        alertTimer?.restart()
        val adapter = playerAdapter()
        // cameraIndexAt may return null and getOrNull guards an out-of-range index, so camera can
        // be null here.
        val cameraIndex = adapter.cameraIndexAt(position)
        val camera = cameraIndex?.let { adapter.cameras().getOrNull(it) }

        // Deferred action: it runs at once for audio-only cameras, and otherwise waits until the
        // recycler has a nonzero size.
        val okPosition = PlayerActions(this, 1)

        // An audio camera has no video surface to measure, so no layout pass is awaited.
        if ((camera as CameraDevice?)?.cameraType == CameraDeviceType.Audio) {
            //Audio only camera
            okPosition.invoke()
            return
        }
        val host = binding!!.videoPlayerRecyclerView
        host.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Runs the callback once, after the first layout with a size.
            override fun onGlobalLayout() {
                // Layout passes with zero size are ignored; the listener removes itself before
                // acting, so the action runs once.
                if (host.measuredWidth > 0 && host.measuredHeight > 0) {
                    host.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    okPosition.invoke()
                }
            }
        })
    }

    fun onScrollLockChanged(lock: Boolean) {
        // Zooming locks paging so pan gestures stay in the camera view.
        layoutManager.scrollEnabled = !lock
    }

    override fun onPlaybackTimeChanged(time: Long) {
        // Locks on the fragment so the time, mode and playback restart apply as one step when time
        // changes arrive together.
        synchronized(this@VideoPlayerFragment) {
            val d = this@VideoPlayerFragment
            d.playbackTime = time
            // Any chosen time forces recorded playback, even from live.
            d.streamMode = StreamModeSearch
            d.updatePlayback()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Business logic
    // ---------------------------------------------------------------------------------------------

    @JvmName("scrollToPendingPosition")
    fun applyPendingNavigation() {

        // Only a live stream is switched; event and search modes keep their mode when an event
        // time is pending.
        if (searchEventTime > 0L) {
            if (streamMode == StreamModeLive) {
                switchStreamMode(StreamModeSearch)
            }
        }
        pendingScrollPosition?.let {
            val rv = binding!!.videoPlayerRecyclerView
            // Scrolling waits for layout, since positions are only valid once the recycler is laid
            // out.
            rv.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(it, rv, this))
        }
        // Cleared whether or not a scroll was scheduled, so each request is applied once.
        pendingScrollPosition = null
    }

    fun closeBackchannel() {
        // The flag guard makes repeated calls, like the one from onPause, do nothing.
        if (backchannelOpen) {
            backchannelOpen = false
            videoController().setTalkback(false, emptyList(), null, null)
            videoController().destroyBackchannel()
            activity?.runOnUiThread(PlayerRunnable(this, 0))
        }
    }

    fun updatePlaybackControls(resumeVideoState: Boolean) {
        // Runs ControlsStateUpdate on the main thread within this fragment's scope.
        launch(Dispatchers.Main, block = ControlsStateUpdate(resumeVideoState, this, null))
    }

    fun updateStreamModeButtons() {
        val buttonAnimator =
            when (streamMode) {
                StreamModeSearch, StreamModeEvent -> {
                    // Entering search or event mode fades the live text from white to the theme
                    // color.
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        white,
                        buttonTextColor
                    ).apply {
                        binding!!.liveModeButton.setBackgroundColor(segmentedControlBackground)

                        val selectedBackground =
                            when (streamMode) {
                                // Event mode marks the search segment orange and labels it as the
                                // events list.
                                StreamModeEvent -> orange
                                else -> segmentedControlSelectedBackground
                            }

                        binding!!.searchModeButton.setBackgroundColor(selectedBackground)

                        val controlText =
                            if (streamMode == StreamModeEvent) {
                                eventsList
                            } else {
                                search
                            }

                        binding!!.searchModeButton.text = controlText
                        binding!!.playControlsView.controlsView.setState(playbackState)
                        binding!!.playControlsView.controlsView.visibility = View.VISIBLE
                        binding!!.dateTimeButton.isEnabled = true
                    }
                }

                StreamModeLive, StreamMode.Mix -> {
                    // Entering live mode fades the live text back to white and hides the playback
                    // controls.
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        buttonTextColor,
                        white
                    ).apply {
                        binding!!.liveModeButton.setBackgroundColor(segmentedControlSelectedBackground)
                        binding!!.searchModeButton.setBackgroundColor(segmentedControlBackground)
                        binding!!.searchModeButton.text = search
                        binding!!.playControlsView.controlsView.visibility = View.GONE
                        binding!!.dateTimeButton.isEnabled = false
                    }
                }
            }

        // Each frame writes the interpolated ARGB value to the live button text.
        buttonAnimator.addUpdateListener {
            binding!!.liveModeButton.setTextColor(it.animatedValue as Int)
        }

        AnimatorSet().apply {
            playTogether(
                listOf(
                    buttonAnimator
                )
            )
            // Every mode change runs the same 600 ms color fade.
            setDuration(600)
            start()
        }
    }

    fun applyOrientation(newConfig: Configuration) {

        // Wait for the first layout pass before applying the orientation
        if (!layoutReady) {
            val rootView = view
            if (rootView != null) {
                rootView.viewTreeObserver.addOnGlobalLayoutListener(PlayerLayoutListener(rootView, this, newConfig, 0))
            }
            return
        }

        // True only for landscape on a non-tablet: a landscape phone gets fullscreen video, while
        // a landscape tablet keeps the normal layout.
        val shouldUseTabletInterface =
            (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) && !resources.getBoolean(R.bool.isTablet)

        if (shouldUseTabletInterface) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding!!.videoPlayerToolbars.setBackgroundColor(darkBackgroundTrans)
            // The video fills the screen; the saved initial params restore the normal layout.
            binding!!.videoPlayerRecyclerView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            binding!!.videoPlayerActionsView.root.setBackgroundColor(Color.TRANSPARENT)
        }
        else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding!!.videoPlayerToolbars.setBackgroundColor(Color.BLACK)
            binding!!.videoPlayerRecyclerView.layoutParams = initialRecyclerLayoutParams
            binding!!.videoPlayerActionsView.root.setBackgroundColor(darkBackground)
        }

        // The actions bar is hidden only in phone landscape outside live mode, where the playback
        // controls are shown instead.
        binding!!.videoPlayerActionsView.root.visibility =
            if (shouldUseTabletInterface && (streamMode != StreamModeLive))
                View.GONE
            else
                View.VISIBLE
        // INVISIBLE keeps the space these views take, so the layout does not shift.
        binding!!.streamModeButtonLayout.visibility = if (shouldUseTabletInterface) View.INVISIBLE else View.VISIBLE
        binding!!.dateTimeButton.visibility = if (shouldUseTabletInterface) View.INVISIBLE else View.VISIBLE
        // The controls view adapts its own layout to the orientation.
        binding!!.playControlsView.controlsView.orientation = newConfig.orientation
    }

    @JvmName("getGridAdapter")
    fun playerAdapter(): PlayerAdapter {
        return playerAdapterLazy.value as PlayerAdapter
    }

    @JvmName("getCurrentStreamState")
    fun currentStreamState(): PlayModeState {
        // Event and Mix modes use the search state too.
        return when (streamMode) {
            StreamModeLive -> {
                liveStreamState
            }
            else -> {
                searchStreamState
            }
        }
    }

    @JvmName("getVideoController")
    fun videoController(): VideoController = videoControllerLazy.value as VideoController

    @JvmName("getCameraItem")
    fun device(): FilterState = cameraRepository.requireVideoSource(requireActivity())

    fun showGridLayoutDialog() {
        // Open the custom bottom sheet.
        val dialog = GridLayoutPickerDialog()
        // The chosen layout comes back through PlayerCallbacks(this, 2).
        dialog.listener = PlayerCallbacks(this, 2)

        dialog.setArguments(Bundle().apply {
            putSerializable("stream_mode", this@VideoPlayerFragment.streamMode)
            putSerializable(
                "selected_layout",
                if (currentStreamState().singleLayout) Single else currentStreamState().gridLayout
            )
        })
        parentFragmentManager.let {
            dialog.show(it, "gridLayout")
        }
    }

    @JvmName("onSearchClick")
    fun enterSearchMode() {
        // Clears any event time so applyPendingNavigation will not switch modes again.
        searchEventTime = -1L
        // Read before the switch so the flag choice below knows whether the event list was on
        // screen.
        val lastStreamMode = streamMode
        switchStreamMode(StreamModeSearch)
        // switchStreamMode has just set search mode, so this opens the options screen unless a
        // pending scroll is waiting.
        val shouldOpenSearch = (streamMode != StreamModeLive) && (pendingScrollPosition == null)
        if (shouldOpenSearch) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // The visible cameras become CurrentCameras for the options screen, with playbackTime
            // as its start.
            val visibleCameras = playerAdapter().camerasInRange(firstVisiblePosition, lastVisiblePosition)
            val intent =
                Intent(
                    activity, SearchOptionsActivity::class.java
                ).apply {
                    if (lastStreamMode == StreamModeEvent) {
                        //Prevent the events list activity from being launched inside the activity
                        //stack more than once.
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    } else {
                        // For any other previous mode the options screen is started with NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    putParcelableArrayListExtra("CurrentCameras", visibleCameras)
                        .putExtra("InitialTime", playbackTime)
                }

            startActivity(intent)
        } else {
            // Without the options screen, recorded playback simply restarts at playbackTime.
            updatePlayback()
        }
        // Export is offered once recorded playback is involved.
        binding!!.videoPlayerActionsView.exportButton.visibility = View.VISIBLE
    }

    @JvmName("onMenuClick")
    fun showStreamQualityDialog() {
        val dialog = QualityPickerDialog()
        // The picked quality comes back through PlayerCallbacks(this, 1).
        dialog.listener = PlayerCallbacks(this, 1)
        dialog.setArguments(Bundle().apply {
            putSerializable("stream_mode", this@VideoPlayerFragment.streamMode)
            putSerializable(
                "current_stream_quality",
                currentStreamState().streamQuality
            )
        })
        parentFragmentManager.let {
            dialog.show(it, "streamQuality")
        }
    }

    @JvmName("scrollToPosition")
    fun snapToPosition(position: Int) {
        // Compute the first visible position for the group
        val repeats = playerAdapter().gridSpec.cellCount
        // Integer division rounds down to the start of the cell group. Example: with cellCount 4,
        // position 6 gives 6 / 4 * 4 = 4.
        val snapPosition = position / repeats * repeats
        layoutManager.scrollToPositionWithOffset(snapPosition, 0)

        lastSnapPosition = snapPosition

    }

    @JvmName("setAudioPlayback2")
    fun setAudioEnabled(audioEnabled: Boolean) {
        // The field, both icons and the controller audio change together.
        audioPlaybackEnabled = audioEnabled
        updateAudioIcon()
        videoController().setAudioPlayback(audioPlaybackEnabled)
    }

    @JvmName("setPtzMode")
    fun setPtzEnabled(ptzEnabled: Boolean) {
        // PTZ mode tints the toggle orange and shows preset actions.
        val color = if (ptzEnabled) orange else mediumGrey

        binding!!.videoPlayerActionsView.ptzToggleButton.isSelected = ptzEnabled
        binding!!.videoPlayerActionsView.ptzToggleButton.setColorFilter(color)
        binding!!.videoPlayerActionsView.ptzPresetActions.visibility = if (ptzEnabled) View.VISIBLE else View.GONE
        // Only the first visible cell's view switches gesture mode; the other cells keep theirs.
        val cameraView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) as? CameraPlayerView
        cameraView?.gestureMode = if (ptzEnabled) GestureMode.PTZ else GestureMode.Default

        // Paging is disabled while PTZ is on so drags move the camera instead of the list.
        layoutManager.scrollEnabled = !ptzEnabled
    }

    @JvmName("syncPlayerPosition")
    fun updatePlayback() {
        when (streamMode) {
            StreamModeLive -> {
                // Live playback always resumes the controls.
                videoController().playLive()
                updatePlaybackControls(true)
            }
            else -> {
                Date(playbackTime).toString()

                // Recorded playback restarts at playbackTime with the stored pause state and
                // speed.
                videoController().playFrom(playbackTime)
                videoController().setPaused(playbackState == Pause)
                videoController().setSpeed(playbackSpeed)

                updatePlaybackControls(playbackState != Pause)
            }
        }
        // Any playback restart also starts the alert timer.
        alertTimer?.start()
    }

    fun scheduleLayoutRefresh() {
        val rv = binding!!.videoPlayerRecyclerView
        // Same listener class as in onResume, with a different code.
        rv.viewTreeObserver.addOnGlobalLayoutListener(ControlsLayoutListener(1, rv, this))
    }

    @JvmName("loadThemeColors")
    fun updateArmButton() {
        // A device that is not a Site has no arm state, and the button is left untouched.
        val armable = device() as? Site ?: return
        val status = armable.armState

        if (status != ArmState.NONE) {
            val icon = status.iconRes
            // Resolved before launching; it is null when detached, and then the tint is skipped.
            val color = context?.getColor(status.colorRes)
            launch(Dispatchers.Main) {
                // The button shows the state's icon and tint.
                val button = binding!!.videoPlayerActionsView.armDisarmButton
                if (icon != null) button.setImageResource(icon)
                if (color != null) button.setColorFilter(color)
                button.visibility = View.VISIBLE
            }
            return
        }
        // With ArmState.NONE the work goes to PlayerBackHandler on the main thread instead.
        launch(Dispatchers.Main) { PlayerBackHandler(1, null, this@VideoPlayerFragment).invokeSuspend(Unit) }
    }

    fun updateAudioIcon() {
        val icon =
            when (audioPlaybackEnabled) {
                true -> audioPlayIcon
                else -> audioMuteIcon
            }

        // Posting to the UI thread lets this run from any thread, and binding?.let skips the
        // update once the view is gone.
        activity?.runOnUiThread {
            binding?.let {
                it.videoPlayerActionsView.audioPlayButton.isSelected = audioPlaybackEnabled
                it.playControlsView.landscapeAudioPlayButton.isSelected = audioPlaybackEnabled
                it.videoPlayerActionsView.audioPlayButton.setImageDrawable(icon)
                it.playControlsView.landscapeAudioPlayButton.setImageDrawable(icon)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation mutes controller audio and stops talkback before the layout changes.
        videoController().setAudioPlayback(false)
        videoController().setTalkback(false, emptyList(), null, null)

        applyOrientation(newConfig)

        val rv = binding!!.videoPlayerRecyclerView
        // A second pass after relayout, with its own code.
        rv.viewTreeObserver.addOnGlobalLayoutListener(PlayerLayoutListener(rv, this, newConfig, 1))
    }

    @JvmName("setGridLayout")
    fun selectGridLayout(gridType: GridLayoutType) {
        Objects.toString(gridType)
        val state = currentStreamState()
        // Single only sets the flag and leaves gridLayout alone, so leaving single view restores
        // the last grid.
        if (state.gridLayout != gridType) {
            if (gridType == Single) {
                state.singleLayout = true
            } else {
                state.singleLayout = false
                state.gridLayout = gridType
            }
        }
        // Keeps the same camera at the top: take the first fully visible position, map it to a
        // camera index (0 if none), change the layout, then map that camera back to its new
        // position.
        val topOfGridCellIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
        val topOfGridCellID = playerAdapter().cameraIndexAt(topOfGridCellIndex)

        val topOfGridCellPosition = topOfGridCellID ?: 0
        playerAdapter().setGridLayout(gridType)
        val newSnapPosition = playerAdapter().positionOfCamera(topOfGridCellPosition)
        // Re-syncs the span count and grid spec, then snaps to the camera's group.
        onPositionSelected(newSnapPosition)
    }

    fun setStreamQuality(quality: StreamQuality) {
        val state = currentStreamState()
        state.streamQuality = quality

        val drawableId =
            when (quality.ordinal) {
                0 -> R.drawable.stream_quality_low_icon
                1 -> R.drawable.stream_quality_med_icon
                2 -> R.drawable.stream_quality_high_icon
                else -> throw NoWhenBranchMatchedException()
            }

        binding!!.playControlsView.streamQualityButton.setImageResource(drawableId)
        binding!!.videoPlayerActionsView.streamQualityButton.setImageResource(drawableId)

        playerAdapter().let {
            // The adapter rebinds only when the quality really changes.
            if (it.streamQuality != quality) {
                it.streamQuality = quality
                it.notifyDataSetChanged()
            }
        }
    }

    @JvmName("setStreamMode")
    fun switchStreamMode(newStreamMode: StreamMode) {
        // Capture the last visible and first visible cameras
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        val visibleCameras = playerAdapter().camerasInRange(firstVisiblePosition, lastVisiblePosition)

        streamMode = newStreamMode
        playbackState = if (streamMode == StreamModeLive) Forward else Pause
        updateStreamModeButtons()
        setStreamQuality(currentStreamState().streamQuality)
        // Each mode switch mutes audio and drops the backchannel.
        setAudioEnabled(false)
        videoController().destroyBackchannel()

        // Single layout or the grid of the selected type
        val gridSpec = if (currentStreamState().singleLayout) CellLayout.ONE_BY_ONE else GridSpecs.forLayout(currentStreamState().gridLayout,
                playerAdapter().cameraCount, resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // The span count and the shared grid spec must match the spec chosen above for the new
        // mode.
        layoutManager.spanCount = gridSpec.spanCount
        gridLayoutState.spec = gridSpec
        playerAdapter().update(streamMode, currentStreamState())

        // Only the first visible camera is kept; an empty range falls back to position 0.
        val currentCamera = visibleCameras.firstOrNull()

        val newSnapPosition = currentCamera?.let {
            playerAdapter().let {
                // A camera missing from the new list maps to the position of camera 0.
                it.cameras().indexOf(currentCamera).let { cam ->
                    if (cam == -1) it.positionOfCamera(0) else it.positionOfCamera(cam)
                }
            }
        } ?: 0

        snapToPosition(newSnapPosition)
        // Cell sizes are refreshed after the next layout pass.
        scheduleLayoutRefresh()

        // Each mode switch also turns PTZ off and re-enables scrolling.
        setPtzEnabled(false)
    }

    companion object : PlayerCompanion() {

        /**
         * Logger tagged with this class's simple name; logger is the same instance.
         */
        @JvmField
        val LOG = Logger(VideoPlayerFragment::class.java.simpleName, 0)

        @JvmField
        val logger = LOG

        /**
         * Shared by every instance; onCreate sets it from preferences.
         */
        var debugCameraRefresh = false

        /**
         * Default layouts for a fresh state and for a missing saved state: Sex for live, Quad for
         * search.
         */
        @JvmField
        val DEFAULT_LIVE_LAYOUT = GridLayoutType.Sex

        @JvmField
        val DEFAULT_SEARCH_LAYOUT = GridLayoutType.Quad
    }
}
