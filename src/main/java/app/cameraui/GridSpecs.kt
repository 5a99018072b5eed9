package app.cameraui

/** The cell grid (rows x columns) of each grid layout type. */
object GridSpecs {
    private val order = listOf(GridLayoutType.Single, GridLayoutType.Double, GridLayoutType.Quad, GridLayoutType.Sex, GridLayoutType.Non)

    /**
     * The grid of [type], or of the smallest smaller type that still holds [cameraCount] cameras.
     * Double is 2x1 (stacked) in portrait and 1x2 in landscape; Sex is 3x2 and 2x3.
     */
    @JvmStatic
    @JvmOverloads
    fun forLayout(type: GridLayoutType, cameraCount: Int, landscape: Boolean = false): CellLayout {
        val fitting = order.take(order.indexOf(type) + 1).firstOrNull { cells(it, landscape).cellCount >= cameraCount } ?: type
        return cells(fitting, landscape)
    }

    private fun cells(type: GridLayoutType, landscape: Boolean): CellLayout = when (type) {
        GridLayoutType.Single -> CellLayout.ONE_BY_ONE
        GridLayoutType.Double -> if (landscape) CellLayout.ONE_BY_TWO else CellLayout.TWO_BY_ONE
        GridLayoutType.Quad -> CellLayout.TWO_BY_TWO
        GridLayoutType.Sex -> if (landscape) CellLayout.TWO_BY_THREE else CellLayout.THREE_BY_TWO
        GridLayoutType.Non -> CellLayout.THREE_BY_THREE
    }
}
