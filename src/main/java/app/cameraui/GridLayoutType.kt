package app.cameraui

/** Camera grid of the player: 1, 2, 4, 6 or 9 tiles. */
enum class GridLayoutType { Single, Double, Quad, Sex, Non }
