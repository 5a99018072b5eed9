package app.cameraui

/** A tile shown alone (zoomable) or in a grid. */
enum class DisplayMode { Single, Multi }
