/*
 * A SnapHelper for the fragment's event list. It snaps to the child whose center offset lies
 * closest to the fragment's highlight offset. findSnapView picks that child, stores its adapter
 * position in fragment.scrollPosition, and steps back one row when the trailing loading row would
 * be picked. calculateDistanceToFinalSnap returns a vertical-only distance that moves the target
 * onto the highlight. findTargetSnapPosition converts fling velocity into a number of items
 * through distanceToSnap, then clamps the result to the item range.
 */
package app.eventsearch;

import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;
import common.Logger;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import net.rendadex.mobile.R;

public final class SnapToEventHelper extends SnapHelper {

	public final EventSearchResultsFragment fragment;
	/**
	 * Created on first use and rebuilt whenever a different layout manager is passed in.
	 */
	public OrientationHelper verticalHelper;
	public OrientationHelper horizontalHelper;

	public SnapToEventHelper(EventSearchResultsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView) {
		Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
		Intrinsics.checkNotNullParameter(targetView, "targetView");

		final int dx = 0;
		// For example, a center offset of 420 and a highlight offset of 300 give dy 120, so the
		// list scrolls by 120 pixels.
		final int dy = fragment.computeCenterOffset(targetView) - fragment.getHighlightOffset();

		final Logger log = EventSearchResultsFragment.LOG;
		int[] out = new int[]{dx, dy};
		// only the logger's null check is left of the logging call
		log.getClass();

		return out;
	}

	@Override
	public final View findSnapView(LayoutManager layoutManager) {
		final int childCount = layoutManager.getChildCount();
		// Tracks the smallest distance seen. Because the comparison is strict, ties keep the
		// earlier child.
		int min = Integer.MAX_VALUE;
		int i = 0;
		View view = null;

		while (i < childCount) {
			View childAt = layoutManager.getChildAt(i);
			if (childAt != null) {
				int distance = Math.abs(fragment.computeCenterOffset(childAt) - fragment.getHighlightOffset());
				fragment.getHighlightOffset();
				if (distance < min) {
					view = childAt;
					min = distance;
				}
			}

			++i;
		}

		final Logger log1 = EventSearchResultsFragment.LOG;
		final TextView visibility1;
		CharSequence text;
		if (view != null && (visibility1 = view.findViewById(R.id.event_datetime_label)) != null) {
			text = visibility1.getText();
		}
		else {
			text = null;
		}

		Objects.toString(text);
		log1.getClass();

		if (view != null) {
			// If no child is found, the previous scrollPosition is kept.
			fragment.scrollPosition = layoutManager.getPosition(view);
		}

		int scrollPosition = fragment.scrollPosition;
		EventSearchAdapter adapter = fragment.eventListAdapter;
		if (adapter == null) {
			// eventListAdapter must be set before snapping begins.
			Intrinsics.throwUninitializedPropertyAccessException("eventListAdapter");
			throw null;
		}
		if (scrollPosition == adapter.getItemCount() - 1) {
			adapter = fragment.eventListAdapter;
			if (adapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException("eventListAdapter");
				throw null;
			}
			// the loading row at the end is never a snap target
			if (adapter.showLoading) {
				// This view can be null when the previous position is not laid out.
				return layoutManager.findViewByPosition(--fragment.scrollPosition);
			}
		}

		return view;
	}

	@Override
	public final int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
		// The scroll vector is needed to know which direction counts as forward.
		if (!(layoutManager instanceof ScrollVectorProvider)) {
			return -1;
		}

		final int itemCount = layoutManager.getItemCount();
		if (itemCount == 0) {
			return -1;
		}

		final View snapView = findSnapView(layoutManager);
		if (snapView == null) {
			return -1;
		}

		final int position = layoutManager.getPosition(snapView);
		if (position == -1) {
			return -1;
		}

		final int lastPosition = itemCount - 1;
		// The vector points toward the last item. A negative component means the layout runs
		// backwards, so the distance is negated.
		final PointF computeScrollVectorForPosition = ((ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(lastPosition);
		if (computeScrollVectorForPosition == null) {
			return -1;
		}

		int delta = 0;
		int distanceToSnap;
		if (layoutManager.canScrollHorizontally()) {
			if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
				horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
			}

			distanceToSnap = distanceToSnap(layoutManager, horizontalHelper, velocityX, 0);
			final float x = computeScrollVectorForPosition.x;
			if (x < 0.0f) {
				distanceToSnap = -distanceToSnap;
			}
		}
		else {
			distanceToSnap = 0;
		}

		if (layoutManager.canScrollVertically()) {
			if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
				verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
			}

			delta = distanceToSnap(layoutManager, verticalHelper, 0, velocityY);
			final float y = computeScrollVectorForPosition.y;
			if (y < 0.0f) {
				delta = -delta;
			}
		}

		// With no vertical scrolling, the horizontal distance is used instead.
		if (!layoutManager.canScrollVertically()) {
			delta = distanceToSnap;
		}

		// A fling too short to cover one item reports no target.
		if (delta == 0) {
			return -1;
		}

		// For example, position 5 and delta 3 give 8, which becomes 5 when there are 6 items. A
		// delta of -7 gives -2, which becomes 0.
		int target = position + delta;
		if (target < 0) {
			target = 0;
		}

		if (target >= itemCount) {
			target = lastPosition;
		}

		return target;
	}

	public final int distanceToSnap(LayoutManager layoutManager, OrientationHelper orientationHelper, int velocityX, int velocityY) {
		// The fling distance in pixels, as {x, y}.
		final int[] array = calculateScrollDistance(velocityX, velocityY);
		final int childCount = layoutManager.getChildCount();
		float distancePerChild = 1.0f;
		int minPosition = Integer.MAX_VALUE;
		// Measures pixels per item from the span between the lowest and highest positioned visible
		// children. For example, positions 4 to 7 spanning 0 to 800 pixels give 200 per item.
		if (childCount != 0) {
			View snapView = null;
			View snapView2 = null;
			int maxPosition = Integer.MIN_VALUE;
			for (int i = 0; i < childCount; ++i) {
				View childAt = layoutManager.getChildAt(i);
				int position = layoutManager.getPosition(childAt);
				if (position != -1) {
					if (position < minPosition) {
						minPosition = position;
						snapView = childAt;
					}
					if (position > maxPosition) {
						maxPosition = position;
						snapView2 = childAt;
					}
				}
			}
			if (snapView != null && snapView2 != null) {
				int min = Math.min(orientationHelper.getDecoratedStart(snapView), orientationHelper.getDecoratedStart(snapView2));
				int distance = Math.max(orientationHelper.getDecoratedEnd(snapView), orientationHelper.getDecoratedEnd(snapView2)) - min;
				if (distance != 0) {
					distancePerChild = distance * 1.0f / (maxPosition - minPosition + 1);
				}
			}
		}

		// With no children or a zero span, the value stays at 1, so each pixel counts as one item.
		if (distancePerChild <= 0.0f) {
			return 0;
		}
		int max;
		// The axis with the larger distance wins; callers pass zero velocity for the other axis. A
		// 1000-pixel fling at 200 pixels per item gives 5 items.
		if (Math.abs(array[0]) <= Math.abs(array[1])) {
			max = array[1];
		} else {
			max = array[0];
		}
		return Math.round(max / distancePerChild);
	}
}
