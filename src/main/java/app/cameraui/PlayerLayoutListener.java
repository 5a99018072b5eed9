/*
 * Sets up or rebuilds the video player grid once its recycler view has been measured. Mode 0
 * configures the grid adapter's width, orientation and stream mode, installs the adapter and a new
 * layout manager, attaches the fragment's recycler state, restores scrolling and then marks the
 * layout ready. Any other mode reapplies width, orientation, stream mode and grid layout after a
 * configuration change, clears cached item views, refreshes the adapter and scrolls back to the
 * last snap position. Both modes wait for a nonzero size and unregister themselves first, so each
 * runs at most once.
 */
package app.cameraui;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import view.bindings.VideoPlayerFragmentBinding;
import common.Logger;
import app.player.ScrollStateCallback;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.ui.player.VideoPlayerLayoutManager;

// Mode 0 sets up the player grid once the list has a size; any other mode re-lays it out after a configuration change.
public final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects first-time setup; any other value selects the configuration-change relayout.
     */
    public final int mode;
    public final View view;
    public final VideoPlayerFragment fragment;
    /**
     * Mode 0 passes it to applyOrientation, and the relayout mode takes the adapter's orientation
     * from it.
     */
    public final Configuration configuration;

    /**
     * The view comes first and the mode last, the reverse of the field order.
     */
    public PlayerLayoutListener(View view, VideoPlayerFragment fragment, Configuration configuration, int i) {
        this.mode = i;
        this.view = view;
        this.fragment = fragment;
        this.configuration = configuration;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                // A pass with no size yet returns early and leaves the listener registered for the
                // next pass.
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    return;
                }
                // Removed before the setup work so it does not repeat on later layout passes.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                VideoPlayerFragment videoPlayerFragment = this.fragment;
                PlayerRecyclerState playerRecyclerState = videoPlayerFragment.gridLayoutState;
                PlayerAdapter gridAdapter = videoPlayerFragment.getGridAdapter();
                VideoPlayerFragmentBinding bindingHolder = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder);
                // Width, orientation and stream mode are set before setAdapter, so the first binds
                // already use the measured size.
                gridAdapter.viewWidth = bindingHolder.videoPlayerRecyclerView.getMeasuredWidth();
                gridAdapter.orientation = videoPlayerFragment.getResources().getConfiguration().orientation;
                gridAdapter.fragment = videoPlayerFragment;
                gridAdapter.setStreamMode(videoPlayerFragment.streamMode, videoPlayerFragment.getCurrentStreamState());
                VideoPlayerFragmentBinding bindingHolder2 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder2);
                bindingHolder2.videoPlayerRecyclerView.setAdapter(videoPlayerFragment.getGridAdapter());
                // The row count comes from the adapter's current cell layout, so the adapter has
                // to be configured first.
                VideoPlayerLayoutManager manager = new VideoPlayerLayoutManager(videoPlayerFragment.getGridAdapter().cellLayout.rows, 0);
                // The manager recycles its child views when the recycler view is detached from the
                // window.
                manager.setRecycleChildrenOnDetach(true);
                videoPlayerFragment.layoutManager = manager;
                VideoPlayerFragmentBinding bindingHolder3 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder3);
                RecyclerView recyclerView = bindingHolder3.videoPlayerRecyclerView;
                VideoPlayerLayoutManager videoPlayerLayoutManager = videoPlayerFragment.layoutManager;
                if (videoPlayerLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                recyclerView.setLayoutManager(videoPlayerLayoutManager);
                // The state gets its cell layout and scroll callback before attach below, so it
                // has both when it starts tracking the recycler view.
                playerRecyclerState.cellLayout = videoPlayerFragment.getGridAdapter().cellLayout;
                playerRecyclerState.callback = new ScrollStateCallback(videoPlayerFragment);
                // Only a zero snap position is replaced, by the adapter's snap position for 0; any
                // nonzero position is kept as it was.
                if (videoPlayerFragment.lastSnapPosition == 0) {
                    videoPlayerFragment.lastSnapPosition = videoPlayerFragment.getGridAdapter().getSnapPosition(videoPlayerFragment.lastSnapPosition);
                }
                VideoPlayerFragmentBinding bindingHolder4 = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder4);
                playerRecyclerState.attach(bindingHolder4.videoPlayerRecyclerView);
                // Applies only when there are more items than the layout has cells.
                if (videoPlayerFragment.getGridAdapter().getCount() > videoPlayerFragment.getGridAdapter().cellLayout.cellCount) {
                    VideoPlayerFragmentBinding bindingHolder5 = videoPlayerFragment.binding;
                    Intrinsics.checkNotNull(bindingHolder5);
                    bindingHolder5.videoPlayerRecyclerView.scrollToPosition(videoPlayerFragment.getGridAdapter().getCount());
                }
                // layoutReady turns true only after the pending scroll has been issued, and
                // applyOrientation runs last.
                videoPlayerFragment.scrollToPendingPosition();
                videoPlayerFragment.layoutReady = true;
                videoPlayerFragment.applyOrientation(this.configuration);
                return;
            default:
                View view2 = this.view;
                if (view2.getMeasuredWidth() <= 0 || view2.getMeasuredHeight() <= 0) {
                    return;
                }
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // If the adapter is missing or not a PlayerAdapter, the listener is still removed
                // but nothing is relaid.
                RecyclerView.Adapter adapter = ((RecyclerView) view2).getAdapter();
                PlayerAdapter playerAdapter = adapter instanceof PlayerAdapter ? (PlayerAdapter) adapter : null;
                if (playerAdapter != null) {
                    Configuration configuration = this.configuration;
                    VideoPlayerFragment videoPlayerFragment2 = this.fragment;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    Activity activity = videoPlayerFragment2.getActivity();
                    if (activity != null) {
                        WindowManager windowManager = activity.getWindowManager();
                        if (windowManager != null) {
                            Display defaultDisplay = windowManager.getDefaultDisplay();
                            if (defaultDisplay != null) {
                                defaultDisplay.getMetrics(displayMetrics);
                            }
                        }
                    }
                    Logger valueHolder2 = VideoPlayerFragment.LOG;
                    VideoPlayerFragmentBinding bindingHolder6 = videoPlayerFragment2.binding;
                    Intrinsics.checkNotNull(bindingHolder6);
                    int measuredWidth = bindingHolder6.videoPlayerRecyclerView.getMeasuredWidth();
                    valueHolder2.getClass();
                    // Here the width is the recycler's measured width, as in mode 0.
                    playerAdapter.viewWidth = measuredWidth;
                    playerAdapter.orientation = configuration.orientation;
                    playerAdapter.setStreamMode(videoPlayerFragment2.streamMode, videoPlayerFragment2.getCurrentStreamState());
                    // A zoomed stream always uses the Single layout; otherwise the stream state's
                    // own layout is restored.
                    GridLayoutType gridLayoutType = videoPlayerFragment2.getCurrentStreamState().zoomed ? GridLayoutType.Single : videoPlayerFragment2.getCurrentStreamState().layout;
                    videoPlayerFragment2.setGridLayout(gridLayoutType);
                    VideoPlayerFragmentBinding bindingHolder7 = videoPlayerFragment2.binding;
                    Intrinsics.checkNotNull(bindingHolder7);
                    // Clearing the pool stops item views built for the old layout from being
                    // reused in the new one.
                    bindingHolder7.videoPlayerRecyclerView.getRecycledViewPool().clear();
                    playerAdapter.refresh();
                    int i = videoPlayerFragment2.lastSnapPosition;
                    LinearLayoutManager linearLayoutManager = videoPlayerFragment2.layoutManager;
                    if (linearLayoutManager != null) {
                        // Returns to the snap position saved before the change; an unset layout
                        // manager throws instead.
                        linearLayoutManager.scrollToPosition(i);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                }
                return;
        }
    }
}
