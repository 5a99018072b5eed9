package app.devices

/** The PTZ gesture under way on a tile. */
enum class GestureState { None, Move, Zoom }
