/*
 * Updates the video player grid once the recycler view has been measured, in one of two modes
 * chosen at construction. Mode 0 returns the grid to the fragment's last snap position, refreshes
 * the adapter and schedules a layout refresh. Any other mode reads the camera behind the first
 * visible grid item and shows or hides the PTZ, listen and two-way-audio buttons from the camera's
 * flags, the fragment's controls setting and the user's permissions. Each mode ignores layout
 * passes until the view has a nonzero size, then unregisters itself, so its work runs at most once
 * per registration.
 */
package app.cameraui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import view.bindings.VideoPlayerFragmentBinding;
import app.camera.CameraDevice;
import app.camera.CameraSource;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.ui.player.CameraPlayerView;

// Mode 0 restores the grid position; any other mode updates the control buttons for the first visible camera.
public final class ControlsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout; 0 is the grid-restore mode and every other value is
     * the controls mode.
     */
    public final int mode;
    /**
     * The observed view; both modes cast it to RecyclerView once it has been measured.
     */
    public final View view;
    /**
     * Supplies the snap position, adapter, layout manager, stream mode and binding that both modes
     * read.
     */
    public final VideoPlayerFragment fragment;

    public ControlsLayoutListener(int i, View view, VideoPlayerFragment videoPlayerFragment) {
        this.mode = i;
        this.view = view;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // A pass that reports a zero width or height returns early and leaves the listener
                // registered, so the next pass tries again.
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    return;
                }
                // Unregistering before doing the work keeps the restore from repeating on every
                // later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView recyclerView = (RecyclerView) view;
                // Scrolls before the refresh so the rebound items are the ones at the restored
                // position.
                videoPlayerFragment.scrollToPosition(videoPlayerFragment.lastSnapPosition);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Any other adapter type, or no adapter, skips the refresh but still schedules the
                // layout refresh below.
                PlayerAdapter playerAdapter = adapter instanceof PlayerAdapter ? (PlayerAdapter) adapter : null;
                if (playerAdapter != null) {
                    playerAdapter.refresh();
                }
                videoPlayerFragment.scheduleLayoutRefresh();
                return;
            default:
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    return;
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView recyclerView2 = (RecyclerView) view;
                // The adapter's hasControls gates all three button groups; when it is false, PTZ,
                // listen and two-way audio are all hidden.
                boolean hasControls = videoPlayerFragment.getGridAdapter().hasControls;
                // PTZ also needs live streaming, while listen and two-way audio depend only on
                // hasControls.
                boolean liveWithControls = hasControls && videoPlayerFragment.streamMode == StreamMode.StreamModeLive;
                LinearLayoutManager linearLayoutManager = videoPlayerFragment.layoutManager;
                // An unset layoutManager throws the uninitialized-property exception rather than
                // falling back to a default.
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                // With nothing visible this is RecyclerView.NO_POSITION (-1), so
                // findViewByPosition returns null and every feature below ends up false.
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                LinearLayoutManager linearLayoutManager2 = videoPlayerFragment.layoutManager;
                if (linearLayoutManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                View positionView = linearLayoutManager2.findViewByPosition(firstPosition);
                // A first visible item that is not a CameraPlayerView is treated as having no
                // camera.
                CameraPlayerView cameraPlayerView = positionView instanceof CameraPlayerView ? (CameraPlayerView) positionView : null;

                CameraSource camera;
                boolean ptzSupported;
                if (cameraPlayerView != null && (camera = cameraPlayerView.getCamera()) != null) {
                    // PTZ support is read from the device's recordingEnabled flag.
                    ptzSupported = ((CameraDevice) camera).recordingEnabled;
                } else {
                    ptzSupported = false;
                }
                boolean ptzAllowed;
                if (ptzSupported) {
                    CameraSource ptzCamera;
                    if (cameraPlayerView != null && (ptzCamera = cameraPlayerView.getCamera()) != null) {
                        CameraDevice ptzDevice = (CameraDevice) ptzCamera;
                        // The ControlPtz permission is checked against this camera's id, so
                        // permission is granted per camera.
                        ptzAllowed = ptzDevice.device.getUserPermissions().hasPermission("ControlPtz", ptzDevice.id);
                    } else {
                        // Reached only if getCamera() returns null on this second read after
                        // returning non-null on the first.
                        ptzAllowed = true;
                    }
                } else {
                    ptzAllowed = false;
                }
                // For example, live mode with controls, a supporting camera and ControlPtz
                // permission shows the toggle; without any one of these it is GONE.
                boolean showPtz = liveWithControls && ptzAllowed;
                VideoPlayerFragmentBinding bindingHolder = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder);
                bindingHolder.videoPlayerActionsView.ptzToggleButton.setVisibility(showPtz ? View.VISIBLE : View.GONE);
                boolean ptzSelected;
                if (showPtz) {
                    VideoPlayerFragmentBinding bindingHolder2 = videoPlayerFragment.binding;
                    Intrinsics.checkNotNull(bindingHolder2);
                    // The toggle's selected state carries over only while the toggle is visible; a
                    // hidden toggle forces PTZ mode off.
                    ptzSelected = bindingHolder2.videoPlayerActionsView.ptzToggleButton.isSelected();
                } else {
                    ptzSelected = false;
                }
                // Called on every controls pass, so PTZ mode always matches the toggle's current
                // visibility.
                videoPlayerFragment.setPtzMode(ptzSelected);

                boolean showListen;
                if (hasControls) {
                    CameraSource listenCamera;
                    boolean listenSupported;
                    if (cameraPlayerView != null && (listenCamera = cameraPlayerView.getCamera()) != null) {
                        // Listen support is the camera's audio flag (motionEnabled holds the DTO's
                        // audioEnabled), gated by the "ListenToAudio" permission.
                        listenSupported = ((CameraDevice) listenCamera).motionEnabled;
                    } else {
                        listenSupported = false;
                    }
                    if (listenSupported) {
                        CameraSource listenCamera2;
                        if (cameraPlayerView != null && (listenCamera2 = cameraPlayerView.getCamera()) != null) {
                            CameraDevice listenDevice = (CameraDevice) listenCamera2;
                            // The ListenToAudio permission is checked against this camera's id.
                            showListen = listenDevice.device.getUserPermissions().hasPermission("ListenToAudio", listenDevice.id);
                        } else {
                            showListen = true;
                        }
                    } else {
                        showListen = false;
                    }
                } else {
                    showListen = false;
                }
                VideoPlayerFragmentBinding bindingHolder3 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder3);
                // The portrait action bar and the landscape play controls each have their own
                // listen button, and both get the same visibility.
                bindingHolder3.videoPlayerActionsView.audioPlayButton.setVisibility(showListen ? View.VISIBLE : View.GONE);
                VideoPlayerFragmentBinding bindingHolder4 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder4);
                bindingHolder4.playControlsView.landscapeAudioPlayButton.setVisibility(showListen ? View.VISIBLE : View.GONE);

                boolean showTwoWay;
                if (hasControls) {
                    CameraSource talkCamera;
                    boolean talkSupported;
                    if (cameraPlayerView != null && (talkCamera = cameraPlayerView.getCamera()) != null) {
                        // Two-way audio support is read from the device's soundEnabled flag.
                        talkSupported = ((CameraDevice) talkCamera).soundEnabled;
                    } else {
                        talkSupported = false;
                    }
                    if (talkSupported) {
                        CameraSource talkCamera2;
                        if (cameraPlayerView != null && (talkCamera2 = cameraPlayerView.getCamera()) != null) {
                            CameraDevice talkDevice = (CameraDevice) talkCamera2;
                            // The TwoWayAudio permission is checked against this camera's id; the
                            // fallback to true below applies under the same condition as the PTZ
                            // one.
                            showTwoWay = talkDevice.device.getUserPermissions().hasPermission("TwoWayAudio", talkDevice.id);
                        } else {
                            showTwoWay = true;
                        }
                    } else {
                        showTwoWay = false;
                    }
                } else {
                    showTwoWay = false;
                }
                VideoPlayerFragmentBinding bindingHolder5 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder5);
                // As with listen, the portrait and landscape mic buttons always share one
                // visibility.
                bindingHolder5.videoPlayerActionsView.audioMicButton.setVisibility(showTwoWay ? View.VISIBLE : View.GONE);
                VideoPlayerFragmentBinding bindingHolder6 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder6);
                bindingHolder6.playControlsView.landscapeAudioMicButton.setVisibility(showTwoWay ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
