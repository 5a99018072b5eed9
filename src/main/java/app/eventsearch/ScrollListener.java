/*
 * Scroll callbacks for the event search results list and for a scrollbar helper, chosen by variant
 * and target. Variant 0 moves the adapter's selected row to the fragment's scrollPosition once
 * scrolling stops, then starts the timelapse. Variant 1 cancels the fragment's timer on any scroll
 * state change. Variant 2 recomputes scrollbar visibility, thumb offsets and thumb lengths on
 * every scroll. Each variant acts in only one of the two callbacks; for it, the other callback
 * does nothing.
 */
package app.eventsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.collect.Intrinsics;

import java.util.Timer;

import recycler.ItemChangeNotifier;
import recycler.ScrollListenerBase;
import recycler.ScrollbarHelper;

public final class ScrollListener extends ScrollListenerBase {
    public final int variant;
    /**
     * Holds an EventSearchResultsFragment for variants 0 and 1 and a ScrollbarHelper for variant
     * 2; the cast throws if the pairing is wrong.
     */
    public final Object target;

    public ScrollListener(Object target, int i) {
        super();
        this.variant = i;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.variant) {
            case 0:
                EventSearchResultsFragment eventSearchResultsFragment = (EventSearchResultsFragment) this.target;
                // 0 is the idle scroll state, so the selection changes only after scrolling has
                // fully stopped.
                if (recyclerView.getScrollState() == 0) {
                    EventSearchAdapter eventSearchAdapter = eventSearchResultsFragment.adapter;
                    if (eventSearchAdapter == null) {
                        // The adapter must be set before the list can reach the idle state;
                        // otherwise this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("eventListAdapter");
                        throw null;
                    }
                    ItemChangeNotifier itemNotifier = eventSearchAdapter.itemNotifier;
                    int scrollPosition = eventSearchResultsFragment.scrollPosition;
                    // Refresh the previously selected row and the newly selected one
                    itemNotifier.notifyItemChanged(eventSearchAdapter.selectedPosition);
                    // The old position is notified before it is overwritten; otherwise only the
                    // new row would be redrawn.
                    eventSearchAdapter.selectedPosition = scrollPosition;
                    itemNotifier.notifyItemChanged(scrollPosition);
                    EventSearchResultsFragment.startTimelapse(eventSearchResultsFragment);
                }
                return;
            case 1:
                Timer timer = ((EventSearchResultsFragment) this.target).timer;
                if (timer != null) {
                    timer.cancel();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.variant) {
            case 2:
                ScrollbarHelper fastScroller = (ScrollbarHelper) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minRange = fastScroller.minScrollRange;
                int verticalRange = fastScroller.recyclerView.computeVerticalScrollRange();
                int verticalLength = fastScroller.verticalTrackLength;
                // A bar is shown only when the content is longer than the track and the track is
                // at least minScrollRange long.
                fastScroller.verticalVisible = verticalRange - verticalLength > 0 && verticalLength >= minRange;
                int horizontalRange = fastScroller.recyclerView.computeHorizontalScrollRange();
                int horizontalLength = fastScroller.horizontalTrackLength;
                fastScroller.horizontalVisible = horizontalRange - horizontalLength > 0 && horizontalLength >= minRange;
                if (fastScroller.verticalVisible || fastScroller.horizontalVisible) {
                    if (fastScroller.verticalVisible) {
                        float f10 = verticalLength;
                        // Example: a track of 1000, a range of 4000 and an offset of 1000 give a
                        // thumb offset of (500 + 1000) * 1000 / 4000 = 375 and a thumb length of
                        // min(1000, 1000 * 1000 / 4000) = 250.
                        fastScroller.verticalThumbOffset = (int) ((f10 / 2.0f + computeVerticalScrollOffset) * f10 / verticalRange);
                        fastScroller.verticalThumbLength = Math.min(verticalLength, verticalLength * verticalLength / verticalRange);
                    }
                    if (fastScroller.horizontalVisible) {
                        float f11 = horizontalLength;
                        fastScroller.horizontalThumbOffset = (int) ((f11 / 2.0f + computeHorizontalScrollOffset) * f11 / horizontalRange);
                        fastScroller.horizontalThumbLength = Math.min(horizontalLength, horizontalLength * horizontalLength / horizontalRange);
                    }
                    int state = fastScroller.state;
                    // State 1 is set only from state 0 or 1, so any other state the helper is in
                    // stays unchanged while scrolling.
                    if (state == 0 || state == 1) {
                        fastScroller.setState(1);
                        return;
                    }
                    return;
                }
                // When neither bar is needed, the helper goes back to state 0 unless it is already
                // there.
                if (fastScroller.state != 0) {
                    fastScroller.setState(0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
