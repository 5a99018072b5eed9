package app.cameraui

import app.task.ControlsStateUpdate
import app.task.IconUpdateRunnable
import app.camera.CameraDetails
import app.camera.CameraType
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
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.ArmButtonUpdate
import support.BackchannelCallback
import c7.VideoPlayerFragmentBinding
import app.connect.ArmState
import app.connect.ArmableDevice
import app.device.ConnectJob
import app.ui.Logger
import app.ui.Toasts
import app.runtime.SearchBroadcastReceiver
import app.factories.ResourceLoader
import app.data.ResourceDelegate
import app.data.ResourceDelegates
import app.ui3.ColorUpdateListener
import app.ui3.MicTouchListener
import java.util.Date
import java.util.Objects
import app.callbacks.APXActivity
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
import o4.j0_2
import org.koin.android.ext.android.inject
import pf.TimeUpdateRunnable
import si.BackchannelErrorCallback
import v1.GridSpecs
import app.cameraui.GridLayoutType.Single
import app.cameraui.PlaybackState.Forward
import app.cameraui.PlaybackState.Pause
import app.cameraui.StreamMode.StreamModeEvent
import app.cameraui.StreamMode.StreamModeLive
import app.cameraui.StreamMode.StreamModeSearch
import app.eventsearch.TimeListener
import model.AlertEventInfo
import model.Device
import model.DeviceRepository

class VideoPlayerFragment : BaseCalendarFragment(),
    CameraInteractionListener,
    PlaybackListener,
    TimeListener,
    CoroutineScope {

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------

    val cameraRepository: DeviceRepository by inject()

    val videoControllerLazy = lazy(FragmentCallback(this, 2))

    val playerAdapterLazy = lazy(FragmentCallback(this, 5))

    /**
     * The scope defaults to a background dispatcher, so every view update here is launched
     * explicitly on Main.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    var binding: VideoPlayerFragmentBinding? = null

    var skipResume = false
    var pendingScrollPosition: Int? = null
    lateinit var layoutManager: VideoPlayerLayoutManager
    var lastSnapPosition = 0

    // Audio
    var audioPlaybackEnabled = false

    // Backchannel
    var backchannelOpen = false

    // Set once the root view has been laid out
    var layoutReady = false

    lateinit var initialRecyclerLayoutParams: ConstraintLayout.LayoutParams

    // Grid layout
    val gridLayoutState = CellLayout()

    var playbackState = Pause

    /* playback controls required properties */
    var playbackSpeed = 1.0
    var playbackTime = System.currentTimeMillis()
    var searchEventTime = -1L
    /* end of playback controls required properties */

    var liveStreamState = StreamState()
    /**
     * Live and search keep separate states, so each mode remembers its own grid and quality.
     * Search defaults to a quad grid.
     */
    var searchStreamState = StreamState(gridLayout = DEFAULT_SEARCH_LAYOUT)

    var streamMode = StreamModeLive

    val broadcastReceiver = SearchBroadcastReceiver(this, 3)

    // Resources
    val darkBackground: Int by ResourceDelegates.color(R.color.md_theme_background, this)
    val darkBackgroundTrans: Int by ResourceDelegates.color(R.color.md_theme_background_trans, this)

    val buttonTextColor: Int by ResourceDelegates.color(R.color.md_theme_primary, this)
    val segmentedControlBackground: Int by ResourceDelegates.color(R.color.md_theme_background, this)
    val segmentedControlSelectedBackground: Int by ResourceDelegates.color(R.color.md_theme_primary, this)
    val orange: Int by ResourceDelegates.color(R.color.clementine, this)
    val mediumGrey: Int by ResourceDelegates.color(R.color.md_theme_surfaceVariant, this)
    val white: Int by ResourceDelegates.color(R.color.white, this)

    val search: String by ResourceDelegate(ResourceLoader(this, R.string.search, 0))
    val eventsList: String by ResourceDelegate(ResourceLoader(this, R.string.video_player_events_list, 0))
    val audioPlayIcon: Drawable by ResourceDelegate(ResourceLoader(this, R.drawable.audio_play, 1))
    val audioMuteIcon: Drawable by ResourceDelegate(ResourceLoader(this, R.drawable.audio_mute, 1))

    var alertTimer: ConnectJob? = null
    var refreshTimer: ConnectJob? = null

    // ---------------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun C(savedInstanceState: Bundle?) {
        super.C(savedInstanceState)
        val activity = l() as APXActivity
        // This companion flag is shared by every instance, so the last fragment created sets it
        // for all.
        debugCameraRefresh = activity.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_camera_refresh", false)
        val debugNvrReconnect = activity.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_nvr_reconnect", false)
        // The refresh timer fires every 10 seconds with the debug preference on and every 60
        // seconds otherwise.
        val refreshInterval = if (debugCameraRefresh) 10_000L else 60_000L
        refreshTimer = ConnectJob(refreshInterval, FragmentCallback(this, 0), true)
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, IntentFilter("SearchBroadcast"))
    }

    override fun D(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = VideoPlayerFragmentBinding.inflate(LayoutInflater.from(n()), container, false)

        this.binding = binding

        return binding.root
    }

    override fun E() {
        val context = n()
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
        }
        W = true
    }

    /**
     * The controls view is unregistered here because it was registered on the event bus in N.
     */
    override fun F() {
        videoController().eventBus.unregister(binding!!.playControlsView.controlsView)
        layoutReady = false
        (device() as? ArmableDevice)?.armStateListener = null
        setAudioEnabled(false)
        videoController().destroyBackchannel()
        W = true
    }

    override fun I() {
        // The timers are stopped on pause and started again on resume and by updatePlayback.
        refreshTimer?.stop()
        alertTimer?.stop()
        videoController().setPaused(true)
        videoController().listener = null
        closeBackchannel()
        W = true
    }

    override fun J() {
        W = true
        val host = l() as? VideoPlayerActivity
        host?.setToolbarTitle(device().getName())

        // When skipResume is set, resume only posts to the fragment manager and skips all
        // playback, timer and layout setup.
        if (skipResume) {
            L?.let { it.y(j0_2(it, -1, 0), false) }
            return
        }
        videoController().listener = this

        applyOrientation(q().configuration)

        updateStreamModeButtons()

        val rv = binding!!.videoPlayerRecyclerView
        rv.viewTreeObserver.addOnGlobalLayoutListener(RecyclerLayoutListener(0, rv, this))

        refreshTimer?.start()
        alertTimer?.start()

        val time = playbackTime
        l()?.runOnUiThread(TimeUpdateRunnable(1, time, this))

        updatePlayback()

    }

    override fun K(outState: Bundle) {
        // These keys must stay in step with the ones read back in N.
        outState.putSerializable("STREAM_MODE", streamMode)
        outState.putParcelable("STREAM_STATE_LIVE", liveStreamState)
        outState.putParcelable("STREAM_STATE_SEARCH", searchStreamState)
        outState.putInt("LAST_SNAP_POSITION", lastSnapPosition)
        outState.putLong("PLAYBACK_TIME", playbackTime)
    }

    override fun L() {
        W = true
        // layoutManager is lateinit and is not set in this class, so the restore steps run only
        // after it has been assigned.
        if (::layoutManager.isInitialized) {
            applyPendingNavigation()

            binding!!.videoPlayerRecyclerView.adapter = playerAdapter()

            layoutManager.f1(lastSnapPosition)
        }
    }

    override fun M() {
        videoController().stop()
        updatePlaybackControls(false)
        W = true
    }

    override fun N(view: View, savedInstanceState: Bundle?) {
        val host = l() as? VideoPlayerActivity
        host?.setToolbarTitle(device().getName())

        binding!!.liveModeButton.setOnClickListener(PlayerClickListener(this, 9))
        binding!!.searchModeButton.setOnClickListener(PlayerClickListener(this, 2))
        binding!!.dateTimeButton.setOnClickListener(PlayerClickListener(this, 3))

        // Arm / disarm
        (device() as? ArmableDevice)?.armStateListener = SelectionCallback(this, 0)
        updateArmButton()

        binding!!.videoPlayerActionsView.armDisarmButton.setOnClickListener(PlayerClickListener(this, 4))
        binding!!.videoPlayerActionsView.audioPlayButton.setOnClickListener(PlayerClickListener(this, 5))
        binding!!.playControlsView.actionButton.setOnClickListener(PlayerClickListener(this, 6))

        //Audio
        updateAudioIcon()

        // Microphone
        val micTouchListener = MicTouchListener(this, 1)

        binding!!.videoPlayerActionsView.audioMicButton.setOnTouchListener(micTouchListener)
        binding!!.playControlsView.audioMicButton.setOnTouchListener(micTouchListener)

        l()?.runOnUiThread(FragmentRunnable(this, 0))

        binding!!.videoPlayerActionsView.ptzHomeButton.setOnClickListener(PlayerClickListener(this, 7))

        binding!!.videoPlayerActionsView.ptzPresetsButton.setOnClickListener(PlayerClickListener(this, 8))

        // Playback controls
        videoController().eventBus.register(binding!!.playControlsView.controlsView)
        binding!!.playControlsView.controlsView.setListener(this)

        binding!!.videoPlayerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding!!.videoPlayerActionsView.ptzToggleButton.setOnClickListener(PlayerClickListener(this, 10))

        binding!!.videoPlayerActionsView.exportButton.setOnClickListener(PlayerClickListener(this, 11))

        // Show only the stream modes the device supports
        val cs = device().capabilities()
        val isLive = cs.contains("VIDEO_LIVE")
        val isSearch = cs.contains("VIDEO_SEARCH")
        // Both mode buttons start hidden and disabled. A device with neither capability keeps both
        // hidden, and the search-only case leaves streamMode unchanged.
        binding!!.liveModeButton.apply {
            visibility = View.GONE
            isEnabled = false
        }
        binding!!.searchModeButton.apply {
            visibility = View.GONE
            isEnabled = false
        }
        when {
            isLive && !isSearch -> {
                streamMode = StreamModeLive
                binding!!.liveModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
            !isLive && isSearch -> {
                binding!!.searchModeButton.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
            }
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

        val bundleInfo = x
        if (bundleInfo != null) {
            val alertEventInfo = bundleInfo.getParcelable<AlertEventInfo>("AlertEventInfo")
            if (alertEventInfo != null) {
                val eventTime = alertEventInfo.eventTime
                if (eventTime != null) {
                    searchEventTime = eventTime
                    streamMode = StreamModeSearch
                    binding!!.videoPlayerActionsView.exportButton.visibility = View.VISIBLE
                }

                val cameras = device().cameraGroup().cameras()
                val cameraIndex = cameras.indexOfFirst {
                    (it as CameraDetails).id == alertEventInfo.cameraId
                }
                val cameraId = alertEventInfo.cameraId
                // A toast is shown only when the alert names a non-blank camera that is not in
                // this device's group. Otherwise the index is queued and scrolled to once the
                // fragment resumes.
                if (cameraId != null && !cameraId.isBlank() && cameraIndex == -1) {
                    n()?.let { Toasts.make(it, R.string.event_camera_not_found).show() }
                } else {
                    pendingScrollPosition = cameraIndex
                }
            }
        }

        // Saved state is read after the alert arguments, so after recreation the saved mode and
        // states override what the alert set.
        savedInstanceState?.let { b ->
            (b.get("STREAM_MODE") as? StreamMode)?.let {
                streamMode = it
            }
            liveStreamState = b.getParcelable("STREAM_STATE_LIVE") ?: StreamState()
            searchStreamState = b.getParcelable("STREAM_STATE_SEARCH") ?: StreamState(gridLayout = DEFAULT_SEARCH_LAYOUT)
            // The adapter and quality icons are refreshed at once, because the saved mode may
            // differ from the one the adapter was built with.
            lastSnapPosition = b.getInt("LAST_SNAP_POSITION")
            playbackTime = b.getLong("PLAYBACK_TIME")
            playerAdapter().update(streamMode, currentStreamState())
            setStreamQuality(currentStreamState().streamQuality)
        }

        initialRecyclerLayoutParams = binding!!.videoPlayerRecyclerView.layoutParams as ConstraintLayout.LayoutParams

        if (device().hasRelays()) {
            binding!!.videoPlayerActionsView.relayListButton.setOnClickListener(PlayerClickListener(this, 12))
        } else {
            binding!!.videoPlayerActionsView.relayListButton.visibility = View.GONE
        }

        binding!!.videoPlayerActionsView.streamQualityButton.setOnClickListener(PlayerClickListener(this, 13))
        binding!!.playControlsView.streamQualityButton.setOnClickListener(PlayerClickListener(this, 14))
        binding!!.videoPlayerActionsView.gridSelectionButton.setOnClickListener(PlayerClickListener(this, 0))
        binding!!.playControlsView.gridSelectionButton.setOnClickListener(PlayerClickListener(this, 1))
    }

    // ---------------------------------------------------------------------------------------------
    // Listeners
    // ---------------------------------------------------------------------------------------------

    override fun onPositionSelected(position: Int) {
        layoutManager.w1(playerAdapter().gridSpec.spanCount)
        gridLayoutState.spec = playerAdapter().gridSpec
        // The snap is done after the span count and grid spec are updated, because the snap uses
        // the new cell count.
        snapToPosition(position)
        currentStreamState().singleLayout = playerAdapter().singleLayout
        alertTimer?.reset()
        val adapter = playerAdapter()
        val cameraIndex = adapter.cameraIndexAt(position)
        val camera = cameraIndex?.let { adapter.cameras().getOrNull(it) }

        val okPosition = FragmentCallback(this, 1)

        // An audio-only camera has no video cell to wait for, so the callback runs at once instead
        // of after the next layout pass.
        if ((camera as CameraDetails?)?.type == CameraType.Audio) {
            //Audio only camera
            okPosition.invoke()
            return
        }
        val host = binding!!.videoPlayerRecyclerView
        host.viewTreeObserver.addOnGlobalLayoutListener(RecyclerLayoutCallback(0, host, okPosition))
    }

    override fun onScrollLockChanged(lock: Boolean) {
        layoutManager.scrollEnabled = !lock
    }

    override fun onPlaybackTimeChanged(time: Long) {
        // Holding the fragment's monitor keeps the time, the mode and the playback restart
        // together as one step for other code using the same lock.
        synchronized(this@VideoPlayerFragment) {
            val d = this@VideoPlayerFragment
            d.playbackTime = time
            // Any time chosen on the controls forces search mode, even when the fragment was live.
            d.streamMode = StreamModeSearch
            d.updatePlayback()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Business logic
    // ---------------------------------------------------------------------------------------------

    fun applyPendingNavigation() {

        // A positive searchEventTime means the fragment was opened from an alert with an event
        // time, so live mode is switched to search on resume.
        if (searchEventTime > 0L) {
            if (streamMode == StreamModeLive) {
                switchStreamMode(StreamModeSearch)
            }
        }
        pendingScrollPosition?.let {
            val rv = binding!!.videoPlayerRecyclerView
            rv.viewTreeObserver.addOnGlobalLayoutListener(ScrollToCameraListener(it, rv, this))
        }
        // This is cleared after the scroll is queued, so the alert's camera is scrolled to only
        // once and not on every later resume.
        pendingScrollPosition = null
    }

    fun closeBackchannel() {
        // The flag makes this a no-op when no backchannel is open, so it is safe to call on every
        // pause.
        if (backchannelOpen) {
            backchannelOpen = false
            videoController().setTalkback(false, emptyList(), BackchannelCallback(17), BackchannelErrorCallback(2))
            videoController().destroyBackchannel()
            l()?.runOnUiThread(FragmentRunnable(this, 0))
        }
    }

    fun updatePlaybackControls(resumeVideoState: Boolean) {
        // This runs on Main because the scope's default dispatcher is not the UI thread.
        launch(Dispatchers.Main, block = ControlsStateUpdate(resumeVideoState, this, null))
    }

    fun updateStreamModeButtons() {
        val buttonAnimator =
            when (streamMode) {
                StreamModeSearch, StreamModeEvent -> {
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        white,
                        buttonTextColor
                    ).apply {
                        binding!!.liveModeButton.setBackgroundColor(segmentedControlBackground)

                        val selectedBackground =
                            when (streamMode) {
                                // Event mode marks the search button in orange and labels it as
                                // the events list.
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

                StreamModeLive -> {
                    ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        buttonTextColor,
                        white
                    ).apply {
                        binding!!.liveModeButton.setBackgroundColor(segmentedControlSelectedBackground)
                        binding!!.searchModeButton.setBackgroundColor(segmentedControlBackground)
                        binding!!.searchModeButton.text = search
                        // Live mode hides the playback controls and disables the date button,
                        // since there is no time to seek.
                        binding!!.playControlsView.controlsView.visibility = View.GONE
                        binding!!.dateTimeButton.isEnabled = false
                    }
                }
            }

        buttonAnimator.addUpdateListener(ColorUpdateListener(this, 1))

        AnimatorSet().apply {
            playTogether(
                listOf(
                    buttonAnimator
                )
            )
            // The 600 ms covers only the text colour fade. Backgrounds and labels are set at once
            // when the animator is built.
            setDuration(600)
            start()
        }
    }

    fun applyOrientation(newConfig: Configuration) {

        // Wait for the first layout pass before applying the orientation
        if (!layoutReady) {
            val rootView = Y
            if (rootView != null) {
                rootView.viewTreeObserver.addOnGlobalLayoutListener(ConfigurationLayoutListener(rootView, this, newConfig, 0))
            }
            return
        }

        // This is true only for phones in landscape. Tablets keep the normal layout in both
        // orientations.
        val shouldUseTabletInterface =
            (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) && !q().getBoolean(R.bool.isTablet)

        if (shouldUseTabletInterface) {
            l()?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding!!.videoPlayerToolbars.setBackgroundColor(darkBackgroundTrans)
            // A size of -1 by -1 is MATCH_PARENT on both axes, so the video fills the screen. The
            // saved initial params restore the normal layout.
            binding!!.videoPlayerRecyclerView.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
            binding!!.videoPlayerActionsView.root.setBackgroundColor(Color.TRANSPARENT)
        }
        else {
            l()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding!!.videoPlayerToolbars.setBackgroundColor(Color.BLACK)
            binding!!.videoPlayerRecyclerView.layoutParams = initialRecyclerLayoutParams
            binding!!.videoPlayerActionsView.root.setBackgroundColor(darkBackground)
        }

        binding!!.videoPlayerActionsView.root.visibility =
            if (shouldUseTabletInterface && (streamMode != StreamModeLive))
                View.GONE
            else
                View.VISIBLE
        // INVISIBLE is used here instead of GONE, so these views keep their space and the
        // constraint layout does not shift.
        binding!!.streamModeButtonLayout.visibility = if (shouldUseTabletInterface) View.INVISIBLE else View.VISIBLE
        binding!!.dateTimeButton.visibility = if (shouldUseTabletInterface) View.INVISIBLE else View.VISIBLE
        binding!!.playControlsView.controlsView.setOrientation(newConfig.orientation)
    }

    fun playerAdapter(): PlayerAdapter {
        return playerAdapterLazy.value as PlayerAdapter
    }

    fun currentStreamState(): StreamState {
        return when (streamMode) {
            StreamModeLive -> {
                liveStreamState
            }
            else -> {
                searchStreamState
            }
        }
    }

    fun videoController(): VideoController = videoControllerLazy.value as VideoController

    fun device(): Device = cameraRepository.deviceFor(Q())

    fun showGridLayoutDialog() {
        // Open the custom bottom sheet.
        val dialog = GridLayoutDialog()
        dialog.onLayoutSelected = SelectionCallback(this, 2)

        dialog.U(Bundle().apply {
            putSerializable("stream_mode", this@VideoPlayerFragment.streamMode)
            putSerializable(
                "selected_layout",
                if (currentStreamState().singleLayout) Single else currentStreamState().gridLayout
            )
        })
        L?.let {
            dialog.Z(it, "gridLayout")
        }
    }

    fun enterSearchMode() {
        searchEventTime = -1L
        val lastStreamMode = streamMode
        switchStreamMode(StreamModeSearch)
        // While an alert scroll is pending, the search options screen is skipped and playback
        // resumes directly at the alert time.
        val shouldOpenSearch = (streamMode != StreamModeLive) && (pendingScrollPosition == null)
        if (shouldOpenSearch) {
            val firstVisiblePosition = layoutManager.L0()
            val lastVisiblePosition = layoutManager.P0()
            val visibleCameras = playerAdapter().camerasInRange(firstVisiblePosition, lastVisiblePosition)
            val intent =
                Intent(
                    l(), SearchOptionsActivity::class.java
                ).apply {
                    // Coming from event mode, the already existing search activity is brought
                    // forward rather than stacked again.
                    if (lastStreamMode == StreamModeEvent) {
                        //Prevent the events list activity from being launched inside the activity
                        //stack more than once.
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    } else {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    putParcelableArrayListExtra("CurrentCameras", visibleCameras)
                        .putExtra("InitialTime", playbackTime)
                }

            // The visible cameras and the current playback time are passed, so the search options
            // open on what the user is watching.
            V(intent)
        } else {
            updatePlayback()
        }
        binding!!.videoPlayerActionsView.exportButton.visibility = View.VISIBLE
    }

    fun showStreamQualityDialog() {
        val dialog = StreamQualityDialog()
        dialog.onQualitySelected = SelectionCallback(this, 1)
        dialog.U(Bundle().apply {
            putSerializable("stream_mode", this@VideoPlayerFragment.streamMode)
            putSerializable(
                "current_stream_quality",
                currentStreamState().streamQuality
            )
        })
        L?.let {
            dialog.Z(it, "streamQuality")
        }
    }

    fun snapToPosition(position: Int) {
        // Compute the first visible position for the group
        val repeats = playerAdapter().gridSpec.cellCount
        // Integer division rounds down to the first cell of the page, so with cellCount 4,
        // position 6 snaps to 4 and position 3 snaps to 0.
        val snapPosition = position / repeats * repeats
        layoutManager.f1(snapPosition)

        lastSnapPosition = snapPosition

    }

    fun setAudioEnabled(audioEnabled: Boolean) {
        audioPlaybackEnabled = audioEnabled
        updateAudioIcon()
        videoController().setAudioPlayback(audioPlaybackEnabled)
    }

    fun setPtzEnabled(ptzEnabled: Boolean) {
        val color = if (ptzEnabled) orange else mediumGrey

        binding!!.videoPlayerActionsView.ptzToggleButton.isSelected = ptzEnabled
        binding!!.videoPlayerActionsView.ptzToggleButton.setColorFilter(color)
        binding!!.videoPlayerActionsView.ptzPresetActions.visibility = if (ptzEnabled) View.VISIBLE else View.GONE
        // Only the first visible cell gets the PTZ gesture mode.
        val cameraView = layoutManager.q(layoutManager.L0()) as? CameraPlayerView
        cameraView?.setGestureMode(if (ptzEnabled) GestureMode.PTZ else GestureMode.Default)

        // While PTZ is on, scrolling is locked so drag gestures move the camera and not the list.
        layoutManager.scrollEnabled = !ptzEnabled
    }

    fun updatePlayback() {
        when (streamMode) {
            StreamModeLive -> {
                videoController().playLive()
                updatePlaybackControls(true)
            }
            else -> {
                // The result of this call is discarded.
                Date(playbackTime).toString()

                videoController().playFrom(playbackTime)
                // Search playback restarts from playbackTime and keeps the current pause state and
                // speed.
                videoController().setPaused(playbackState == Pause)
                videoController().setSpeed(playbackSpeed)

                updatePlaybackControls(playbackState != Pause)
            }
        }
        alertTimer?.start()
    }

    fun scheduleLayoutRefresh() {
        val rv = binding!!.videoPlayerRecyclerView
        rv.viewTreeObserver.addOnGlobalLayoutListener(RecyclerLayoutListener(1, rv, this))
    }

    fun updateArmButton() {
        // Devices that cannot be armed leave the button untouched. With ArmState.NONE the button
        // is cleared instead of getting an icon.
        val armable = device() as? ArmableDevice ?: return
        val status = armable.armState

        if (status != ArmState.NONE) {
            val icon = status.iconRes()
            val color = n()?.getColor(status.colorRes())
            launch(Dispatchers.Main, block = ArmButtonUpdate(this, icon, color, null, 5))
            return
        }
        launch(Dispatchers.Main, block = ArmButtonClear(1, null, this))
    }

    fun updateAudioIcon() {
        val icon =
            when (audioPlaybackEnabled) {
                true -> audioPlayIcon
                else -> audioMuteIcon
            }

        l()?.runOnUiThread(IconUpdateRunnable(21, this, icon))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        W = true
        // Audio playback and talkback are turned off on rotation. The recycler is then laid out
        // again once the new size is known.
        videoController().setAudioPlayback(false)
        videoController().setTalkback(false, emptyList(), null, null)

        applyOrientation(newConfig)

        val rv = binding!!.videoPlayerRecyclerView
        rv.viewTreeObserver.addOnGlobalLayoutListener(ConfigurationLayoutListener(rv, this, newConfig, 1))
    }

    fun selectGridLayout(gridType: GridLayoutType) {
        Objects.toString(gridType)
        val state = currentStreamState()
        // Choosing Single only sets the flag and leaves gridLayout as it was, so leaving single
        // view later restores the previous grid type.
        if (state.gridLayout != gridType) {
            if (gridType == Single) {
                state.singleLayout = true
            } else {
                state.singleLayout = false
                state.gridLayout = gridType
            }
        }
        // The camera at the top of the old grid is recorded before setGridLayout, so the same
        // camera stays in view after the cells are regrouped. It falls back to camera 0 when that
        // position maps to no camera.
        val topOfGridCellIndex = layoutManager.O0()
        val topOfGridCellID = playerAdapter().cameraIndexAt(topOfGridCellIndex)

        val topOfGridCellPosition = topOfGridCellID ?: 0
        playerAdapter().setGridLayout(gridType)
        val newSnapPosition = playerAdapter().positionOfCamera(topOfGridCellPosition)
        onPositionSelected(newSnapPosition)
    }

    fun setStreamQuality(quality: FilterState) {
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

        // The adapter is rebound only when the quality actually changes, so choosing the current
        // quality costs nothing.
        playerAdapter().let {
            if (it.streamQuality != quality) {
                it.streamQuality = quality
                it.f()
            }
        }
    }

    fun switchStreamMode(newStreamMode: StreamMode) {
        // Capture the last visible and first visible cameras
        val firstVisiblePosition = layoutManager.L0()
        val lastVisiblePosition = layoutManager.P0()
        val visibleCameras = playerAdapter().camerasInRange(firstVisiblePosition, lastVisiblePosition)

        // The visible cameras are captured above before the mode changes, because the adapter
        // update below changes which camera sits at each position.
        streamMode = newStreamMode
        // Live always plays forward. Entering search or event mode always starts paused until the
        // user presses play.
        playbackState = if (streamMode == StreamModeLive) Forward else Pause
        updateStreamModeButtons()
        setStreamQuality(currentStreamState().streamQuality)
        setAudioEnabled(false)
        videoController().destroyBackchannel()

        // Single layout or the grid of the selected type
        val gridSpec = if (currentStreamState().singleLayout) GridSpec.SINGLE else GridSpecs.forLayout(currentStreamState().gridLayout,
                playerAdapter().cameraCount)
        layoutManager.w1(gridSpec.spanCount)
        gridLayoutState.spec = gridSpec
        playerAdapter().update(streamMode, currentStreamState())

        val currentCamera = visibleCameras.firstOrNull()

        // The snap keeps the first previously visible camera on screen. If that camera is not in
        // the adapter's list, the snap goes to camera 0. If no camera was visible, the snap goes
        // to position 0.
        val newSnapPosition = currentCamera?.let {
            playerAdapter().let {
                it.cameras().indexOf(currentCamera).let { cam ->
                    if (cam == -1) it.positionOfCamera(0) else it.positionOfCamera(cam)
                }
            }
        } ?: 0

        snapToPosition(newSnapPosition)
        scheduleLayoutRefresh()

        // PTZ is turned off after every mode switch, which also unlocks scrolling.
        setPtzEnabled(false)
    }

    companion object {

        val LOG = Logger(VideoPlayerFragment::class.java.simpleName, 0)

        var debugCameraRefresh = false

        val DEFAULT_LIVE_LAYOUT = GridLayoutType.Sex

        val DEFAULT_SEARCH_LAYOUT = GridLayoutType.Quad
    }
}
