package app.cameraui

/** Touches on a tile zoom it locally, or steer the camera (PTZ). */
enum class GestureMode { Default, PTZ }
