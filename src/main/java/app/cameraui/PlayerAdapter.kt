/*
 * Maps the source's cameras to RecyclerView cells laid out by a CellLayout; a cell's position is
 * its camera's index. The item count is rounded up to whole pages, and cells past the last camera
 * are left invisible. update and setGridLayout change the mode, quality, zoom or grid. applyLayout
 * then recomputes cellLayout from the zoom flag, grid type, camera count and orientation, and
 * redraws every cell. Each bound cell takes its camera's VideoPane from the panes map, so a camera
 * keeps the same pane across rebinds. Tile taps come back through onItemTapped, which flips
 * between one tile and the grid before forwarding to the fragment listener.
 */
package app.cameraui

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraSource
import app.camera.StreamQuality
import model.FilterState
import net.rendadex.mobile.ui.player.CameraPlayerView
import net.rendadex.mobile.ui.player.VideoController
import net.rendadex.mobile.ui.player.VideoPane

/**
 * The player grid: one CameraPlayerView cell per camera of the source (live: all cameras; search
 * and event: the recorded ones), in pages of the grid's cell count. A tap on a tile switches
 * between that tile alone and the grid, then tells the fragment.
 */
class PlayerAdapter(
    @JvmField val source: FilterState,
    @JvmField val controller: VideoController,
) : RecyclerView.Adapter<PlayerAdapter.CellHolder>(), CameraInteractionListener {

    class CellHolder(val view: CameraPlayerView) : RecyclerView.ViewHolder(view)

    /**
     * Width split into columns; 0 means the parent's or the cell's own width is used instead.
     */
    @JvmField var viewWidth = 0
    /**
     * Read only when the layout is recomputed, so a change shows at the next update, setGridLayout
     * or tap.
     */
    @JvmField var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Receives forwarded taps and zoom changes; when null they are dropped.
     */
    @JvmField var fragment: CameraInteractionListener? = null
    /** Tiles carry the PTZ, listen and talk controls. */
    @JvmField var hasControls = true
    @JvmField var cellLayout: CellLayout = CellLayout.ONE_BY_ONE
    val gridSpec: CellLayout
        get() = cellLayout

    var streamQuality = StreamQuality.Low
    /**
     * True shows one 1x1 cell whatever gridLayout is, and gridLayout is kept for when the grid
     * returns.
     */
    var singleLayout = false
    private var gridLayout = VideoPlayerFragment.DEFAULT_LIVE_LAYOUT
    private var streamMode = StreamMode.StreamModeLive
    /**
     * Starts with all cameras, as in live mode; only CameraSource entries are kept.
     */
    private var cameraList: List<CameraSource> = source.cameras.cameras.filterIsInstance<CameraSource>()
    /**
     * Keyed by camera, so a pane outlives the recycling of the cell that showed it.
     */
    private val panes = HashMap<CameraSource, VideoPane>()

    val cameraCount: Int
        get() = cameraList.size

    fun cameras(): List<CameraSource> = cameraList

    /** Takes the mode's cameras, quality and grid. */
    @JvmName("setStreamMode")
    fun update(mode: StreamMode, state: PlayModeState) {
        streamMode = mode
        streamQuality = state.streamQuality
        singleLayout = state.zoomed
        gridLayout = state.layout
        // Live mode lists every camera; other modes list only the recorded ones.
        cameraList = if (mode == StreamMode.StreamModeLive) source.cameras.cameras.filterIsInstance<CameraSource>()
        else source.cameras.recordedCameras.filterIsInstance<CameraSource>()
        applyLayout()
    }

    @JvmName("setLayoutType")
    fun setGridLayout(type: GridLayoutType) {
        if (type == GridLayoutType.Single) {
            singleLayout = true
        } else {
            singleLayout = false
            // Single only sets the zoom flag, so the last multi-tile grid is restored when it is
            // cleared.
            gridLayout = type
        }
        applyLayout()
    }

    private fun applyLayout() {
        // One camera or zoomed gives 1x1; for example Quad with 3 cameras gives 2x2.
        cellLayout = if (singleLayout) CellLayout.ONE_BY_ONE
        else GridSpecs.forLayout(gridLayout, cameraCount, orientation == Configuration.ORIENTATION_LANDSCAPE)
        notifyDataSetChanged()
    }

    fun cameraIndexAt(position: Int): Int? = if (position in cameraList.indices) position else null

    fun positionOfCamera(index: Int): Int = index

    /** The first cell of the page holding [position]. */
    fun getSnapPosition(position: Int): Int = position / cellLayout.cellCount * cellLayout.cellCount

    fun getCount(): Int = itemCount

    fun refresh() = notifyDataSetChanged()

    /** The cameras at the positions first..last (the visible cells). */
    @JvmName("getCamerasInRange")
    fun camerasInRange(first: Int, last: Int): ArrayList<CameraSource> {
        val result = ArrayList<CameraSource>()
        // A negative first gives an empty list; positions past the last camera add nothing.
        if (first < 0) return result
        for (position in first..last) cameraIndexAt(position)?.let { result.add(cameraList[it]) }
        return result
    }

    override fun getItemCount(): Int {
        val cells = cellLayout.cellCount
        // Rounds up to whole pages: 5 cameras with 4 cells per page give (5 + 3) / 4 * 4 = 8; no
        // cameras give 0.
        return (cameraList.size + cells - 1) / cells * cells
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val view = CameraPlayerView(parent.context, null)
        val width = if (viewWidth > 0) viewWidth else parent.measuredWidth
        // Each cell is one column wide, and its height fills the parent.
        view.layoutParams = RecyclerView.LayoutParams(width / cellLayout.columns, ViewGroup.LayoutParams.MATCH_PARENT)
        return CellHolder(view)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val view = holder.view
        val width = if (viewWidth > 0) viewWidth else view.width
        // The width is set again on bind because a recycled holder may come from a layout with
        // another column count.
        view.layoutParams = view.layoutParams.also { it.width = width / cellLayout.columns }
        val index = cameraIndexAt(position)
        if (index == null) {
            // Padding cells past the last camera keep their place but are hidden, so pages stay
            // aligned.
            view.visibility = View.INVISIBLE
            return
        }
        view.visibility = View.VISIBLE
        val camera = cameraList[index]
        val pane = panes.getOrPut(camera) { VideoPane(camera, controller) }
        view.attachVideoPane(pane, index, if (singleLayout) DisplayMode.Single else DisplayMode.Multi)
        // The adapter listens, not the fragment, so it can switch the layout before forwarding.
        view.cameraInteractionListener = this
        view.selectStream(streamMode, streamQuality)
    }

    /** A tap shows the tile alone, or the grid again when it was alone. */
    override fun onItemTapped(index: Int) {
        // Flipping the flag and recomputing gives 1x1, or restores the spec of gridLayout.
        singleLayout = !singleLayout
        applyLayout()
        // The index goes through positionOfCamera, which returns it unchanged.
        fragment?.onItemTapped(positionOfCamera(index))
    }

    override fun onZoomChanged(zoomed: Boolean) {
        fragment?.onZoomChanged(zoomed)
    }
}
