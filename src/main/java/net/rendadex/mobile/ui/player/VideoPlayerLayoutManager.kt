package net.rendadex.mobile.ui.player

import androidx.recyclerview.widget.GridLayoutManager

/** The player grid's layout: [spanCount] rows scrolling sideways; scrolling can be locked (PTZ, zoom). */
class VideoPlayerLayoutManager(spanCount: Int, orientation: Int) : GridLayoutManager(null, spanCount, orientation, false) {
    var scrollEnabled = true

    /**
     * While scrollEnabled is false, neither direction scrolls, whatever the orientation.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
