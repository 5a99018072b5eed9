/*
 * Waits for the first layout pass that gives the camera RecyclerView a non-zero size. It then sets
 * the grid layout, optionally starts forward playback at the search event time, and syncs the
 * player position. The listener removes itself at that point, so this setup runs at most once per
 * listener.
 */
package app.cameraui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import view.bindings.VideoPlayerFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import view.bindings.VideoPlayerControlsBinding;
import app.playback.PlaybackTimeRunnable;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoPlayerFragment fragment;
    public final View view;
    public final int selectedIndex;

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Layout passes with zero width or height are ignored, and the listener stays registered
        // for the next pass.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            RecyclerView recyclerView = (RecyclerView) view;
            int selectedIndex = this.selectedIndex;
            VideoPlayerFragment fragment = this.fragment;
            // A selectedIndex of 0 or more opens that camera in Single layout; -1 or less uses the
            // default search layout.
            if (selectedIndex > -1L) {
                fragment.getGridAdapter().setLayoutType(GridLayoutType.Single);
                fragment.onItemTapped(selectedIndex);
            } else {
                fragment.getGridAdapter().setLayoutType(VideoPlayerFragment.DEFAULT_SEARCH_LAYOUT);
            }
            // A positive searchEventTime switches to forward playback and updates the controls. It
            // then hands the event time to a PlaybackTimeRunnable on the UI thread; that step is
            // skipped when the fragment has no activity.
            if (fragment.searchEventTime > 0L) {
                fragment.playbackState = PlaybackMode.Forward;
                VideoPlayerFragmentBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.playControlsView.controlsView.setState(fragment.playbackState);
                long eventTime = fragment.searchEventTime;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new PlaybackTimeRunnable(1, eventTime, fragment));
                }
            }
            // This runs whether or not a search time was set.
            fragment.syncPlayerPosition();
        }
    }

    public LayoutReadyListener(int selectedIndex, View view, VideoPlayerFragment fragment) {
        this.view = view;
        this.selectedIndex = selectedIndex;
        this.fragment = fragment;
    }
}
