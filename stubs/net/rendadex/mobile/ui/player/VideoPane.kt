// Stand-in for the vendor's native video client, player side (VideoPane): the client renders a
// camera's decoded stream into the tile's TextureView. No video is decoded here: while rendering,
// the pane draws a plain frame (the camera's name, the stream and the play state) into the surface.
package net.rendadex.mobile.ui.player

import android.graphics.Color
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.camera.CameraDevice
import app.camera.CameraSource

/** One camera tile's link to the native renderer: the stream handle and the tile's surface. */
class VideoPane(@JvmField val camera: CameraSource, val controller: VideoController) : TextureView.SurfaceTextureListener {
    lateinit var playerView: CameraPlayerView
    var streamHandle = 0L
    var surfaceReady = false
    var rendering = false
    private var surface: SurfaceTexture? = null

    fun startRendering() {
        rendering = true
        drawFrame()
    }

    fun stopRendering() {
        rendering = false
    }

    /** Draws the frame again after the controller's play state changed. */
    fun redraw() = drawFrame()

    /** The text of the frame: the camera's name, its stream and the controller's play state. */
    fun frameText(): String {
        val camera = camera as CameraDevice
        return camera.name + " " + (camera.defaultStream?.streamName ?: "") + " " + controller.stateText()
    }

    private fun drawFrame() {
        val texture = surface ?: return
        if (!rendering) return
        val out = Surface(texture)
        try {
            val canvas = out.lockCanvas(null)
            canvas.drawColor(Color.DKGRAY)
            val paint = Paint().apply { color = Color.WHITE; textSize = 24f }
            canvas.drawText(frameText(), 16f, 40f, paint)
            out.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            // A surface that cannot be drawn (no graphics under test) shows nothing.
        } finally {
            out.release()
        }
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = texture
        surfaceReady = true
        if (streamHandle > 0) startRendering()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = drawFrame()

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        stopRendering()
        surfaceReady = false
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
