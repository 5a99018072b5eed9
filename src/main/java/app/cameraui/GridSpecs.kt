package app.cameraui

/** The cell grid (rows x columns) of each grid layout type. */
object GridSpecs {
    /**
     * The grid of [type]; a single camera always fills the screen. Double is 2x1 (stacked) in
     * portrait and 1x2 in landscape; Sex is 3x2 and 2x3.
     */
    @JvmStatic
    @JvmOverloads
    fun forLayout(type: GridLayoutType, cameraCount: Int, landscape: Boolean = false): CellLayout =
        if (cameraCount <= 1) CellLayout.ONE_BY_ONE else cells(type, landscape)

    /**
     * The when covers every layout type, so a new GridLayoutType will not compile until it is
     * added here.
     */
    private fun cells(type: GridLayoutType, landscape: Boolean): CellLayout = when (type) {
        GridLayoutType.Single -> CellLayout.ONE_BY_ONE
        GridLayoutType.Double -> if (landscape) CellLayout.ONE_BY_TWO else CellLayout.TWO_BY_ONE
        GridLayoutType.Quad -> CellLayout.TWO_BY_TWO
        GridLayoutType.Sex -> if (landscape) CellLayout.TWO_BY_THREE else CellLayout.THREE_BY_TWO
        // Nine tiles are 3x3 in either orientation.
        GridLayoutType.Non -> CellLayout.THREE_BY_THREE
    }
}
