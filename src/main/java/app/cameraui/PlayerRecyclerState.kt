package app.cameraui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page snapping of the player grid: when a scroll ends, the grid settles on the nearest page
 * start (a multiple of the cell count) and reports that position to [callback].
 */
class PlayerRecyclerState : RecyclerView.OnScrollListener() {
    @JvmField var cellLayout: CellLayout = CellLayout.ONE_BY_ONE
    var spec: CellLayout
        get() = cellLayout
        set(value) {
            cellLayout = value
        }
    @JvmField var callback: ((Int) -> Unit)? = null

    fun attach(recyclerView: RecyclerView) {
        // Removed first, so attaching the same listener again never registers it twice.
        recyclerView.removeOnScrollListener(this)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first < 0) return
        val cells = cellLayout.cellCount
        // Rounds down to the page start; with 4 cells, a first visible item of 6 snaps to 4.
        var snap = first / cells * cells
        val firstView = manager.findViewByPosition(first)
        // When more than half of the first view has scrolled off to the left, the next page is
        // nearer, unless no item lies past it.
        if (firstView != null && firstView.right < firstView.width / 2 && snap + cells < manager.itemCount) snap += cells
        manager.scrollToPositionWithOffset(snap, 0)
        callback?.invoke(snap)
    }
}
