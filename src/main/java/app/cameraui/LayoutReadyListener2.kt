/*
 * Runs one-shot work after a layout pass, chosen by mode. Mode 0 waits until the target view has a
 * size, then calls the owner's onLayoutReady. Any other mode sizes the event-search header and
 * list padding from the selected search mode, then refreshes the results fragment.
 */
package app.cameraui

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.eventsearch.EventSearchMode
import app.callbacks.EventSearchOptionsBinding
import app.eventsearch.EventSearchResultsFragment
import net.rendadex.mobile.R

class LayoutReadyListener2(
    private val mode: Int,
    private val target: Any,
    private val owner: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val view = target as View
                // A zero-size pass keeps the listener registered so a later layout can retry;
                // removal comes first so the callback fires only once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view as RecyclerView
                    (owner as PlayerActions).onLayoutReady()
                }
            }

            else -> {
                val binding = target as EventSearchOptionsBinding
                val header = binding.header as View
                val recyclerView = binding.recyclerView as RecyclerView
                (binding.root as ConstraintLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)

                val fragment = owner as EventSearchResultsFragment
                val resources = fragment.resources
                val sources = fragment.selectedSources.value as EventSearchMode
                // Ordinals 0 and 1 use the normal item height; all others use the tall one.
                val resId = when (sources.ordinal) {
                    0, 1 -> R.dimen.event_search_item_height_normal
                    else -> R.dimen.event_search_item_height_tall
                }

                val heightPx = resources.getDimension(resId).toInt()
                val offset = heightPx * 2
                val params = header.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = offset
                params.height = heightPx

                // header.top still comes from the finished pass, since new layout params apply on
                // the next layout. Example: a height of 100 px gives an offset of 200; with list
                // bottom 1800 and header top 50, the bottom padding is 1800 - 50 - 100 - 200 =
                // 1450.
                recyclerView.setPadding(
                    0,
                    offset,
                    0,
                    recyclerView.bottom - header.top - heightPx - offset // Space below header
                )

                recyclerView.h0(fragment.scrollPosition)
                EventSearchResultsFragment.updateResultsLayout(fragment)
            }
        }
    }
}
