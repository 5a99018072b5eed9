/*
 * Shows one camera's video in a texture view inside a LinearLayout, together with name, status,
 * audio and playback-control views, and turns touches into either local pan and pinch-zoom of the
 * image or camera move commands. attachVideoPane must run before anything that reads camera,
 * because camera reads the lateinit videoPane. selectStream then picks a stream, routes the
 * texture view's surface events to that pane and starts or resumes its render loop. onTouchEvent
 * branches on gestureMode. Changing gestureMode always clears the local transform and shows or
 * hides the PTZ overlay on the UI thread.
 */
package net.rendadex.mobile.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import app.camera.CameraDevice
import app.camera.CameraItem
import app.camera.CameraSource
import app.camera.CameraDeviceType
import app.camera.StreamName
import app.camera.StreamQuality
import app.devices.GestureState
import app.cameraui.AudioState
import app.cameraui.CameraInteractionListener
import app.cameraui.CameraGestureListener
import app.cameraui.DisplayMode
import app.cameraui.GestureMode
import app.cameraui.StreamMode
import app.cameraui.ViewState
import app.cameraui.ZoomScaleListener
import app.devices.startMove
import app.devices.stopMove
import common.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.rendadex.mobile.R
import view.bindings.CameraPlayerViewBinding
import kotlin.math.abs
import kotlin.math.pow

/**
 * Inflates its layout into itself through the lazy binding on first use, so child views exist only
 * after something touches binding.
 */
class CameraPlayerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

  /**
   * Becomes true after the first successful selectStream, so that method calls showPlaybackViews
   * only once; later status changes come through updateStateViews.
   */
  private var initialized = false

  // CameraInteractionListener
  var cameraInteractionListener: CameraInteractionListener? = null

  /**
   * Until attachVideoPane assigns this, reading camera or calling any method that uses it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var videoPane: VideoPane
  val camera: CameraSource
    get() = videoPane.camera

  /**
   * Only DisplayMode.Single enables one-finger panning and the single-view scale detector in the
   * default gesture mode.
   */
  var displayMode = DisplayMode.Multi

  /**
   * Last pointer position, used to turn each ACTION_MOVE into a delta from the previous event.
   */
  private var lastTouchX = 0f
  private var lastTouchY = 0f

  private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

  // Gesture Detectors
  private val singleScaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this, 1))
  /**
   * Receives every event in the default gesture mode, in any display mode, and its result is ORed
   * into onTouchEvent's return value.
   */
  private val gestureDetector = GestureDetector(context, CameraGestureListener(this))

  private val binding: CameraPlayerViewBinding by lazy {
    CameraPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Used only outside the default gesture mode, and only while two or more pointers are down.
   */
  private val multiScaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this, 0))
  /**
   * Resets to 1 in resetTransform; the pan clamp and the ACTION_UP check below read it.
   */
  @JvmField var zoomScale = 1f
  /**
   * Move is set on first touch and Zoom once a second pointer appears; single-finger moves reach
   * updatePan only while it is Move.
   */
  private var gestureState = GestureState.None

  // Audio State (applies audio state to UI)
  fun applyAudioState(state: AudioState) {
    // Only Audio-type cameras change any view here; for other types the call does nothing. Error
    // keeps the audio icon and adds the info status icon.
    if ((camera as CameraDevice).cameraType == CameraDeviceType.Audio) {
      when (state) {
        AudioState.Inactive -> {
          binding.audioIcon.visibility = View.GONE
          binding.playbackControls.visibility = View.VISIBLE
        }
        AudioState.Active -> {
          binding.audioIcon.visibility = View.VISIBLE
          binding.playbackControls.visibility = View.GONE
        }
        AudioState.Error -> {
          binding.audioIcon.visibility = View.VISIBLE
          binding.playbackControls.visibility = View.GONE
          binding.statusIcon.visibility = View.VISIBLE
          binding.statusIcon.setImageDrawable(infoIcon)
        }
      }
    }
  }

  /**
   * Resize with Aspect Ratio
   *
   * @param width of video
   * @param height of video
   */
  fun fitToAspectRatio(width: Int, height: Int) {
    // A height of 0 makes this ratio infinite, which takes the width-fitting branch and gives a
    // fitted height of 0.
    val resolutionRatio = width.toDouble() / height
    // The axis where the video is relatively wider than the frame is fitted to the frame, and the
    // other axis follows the video ratio. Example: 1920x1080 in a 1000x800 frame fits width, giving 1000x562.
    val (fitHeight, fitWidth) = if (resolutionRatio > binding.videoFrame.width.toDouble() / binding.videoFrame.height) // video is more landscape than bounding box
      (binding.videoFrame.width / resolutionRatio).toInt() to binding.videoFrame.width
    else
      binding.videoFrame.height to (binding.videoFrame.height * resolutionRatio).toInt()

    // The params object is edited in place, then reassigned on the UI thread so a layout pass is
    // requested; with a non-Activity context the reassignment is skipped.
    val lp: ViewGroup.LayoutParams = binding.textureView.layoutParams
    lp.width = fitWidth
    lp.height = fitHeight
    (context as? Activity)?.runOnUiThread { binding.textureView.layoutParams = lp }
  }

  /**
   * Attach Video Pane
   *
   * @param videoPane details
   * @param seq of position in view
   */
  fun attachVideoPane(videoPane: VideoPane, seq: Int, mode: DisplayMode) {
    // don't rebind if the camera is the same
    if (!this::videoPane.isInitialized || this.videoPane.camera !== videoPane.camera) {
      // The back reference is set only on rebind, so passing a new pane for the same camera keeps
      // the old pane.
      videoPane.playerView = this
      binding.cameraName.text = (videoPane.camera as CameraDevice).name
      this.videoPane = videoPane
    }
    // Runs on every call. Setting gestureMode to Default resets the transform and hides the
    // overlay only if the mode was something else.
    displayMode = mode
    gestureMode = GestureMode.Default
    cameraIndex = seq
  }

  // Device Orientation Changed
  internal fun setDeviceOrientation(orientation: Int) {
    // The camera name shows only when the orientation is not landscape.
    binding.cameraName.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    setOrientation(orientation)
  }

  /**
   * Clears pan and zoom. The gestureMode setter calls this on every mode change, so a switch never
   * keeps a stale offset.
   */
  fun resetTransform() {
    binding.textureView.translationX = 0f
    binding.textureView.translationY = 0f
    zoomScale = 1f
    binding.textureView.scaleX = zoomScale
    binding.textureView.scaleY = zoomScale
  }

  // show the default video playback icons and button bar when video playback ready
  fun showPlaybackViews() {
    // The status icon is always hidden. Audio cameras show the audio icon instead of the overlay
    // and playback controls.
    binding.statusIcon.visibility = View.GONE

    if ((camera as CameraDevice).cameraType == CameraDeviceType.Audio) {
      binding.audioIcon.visibility = View.VISIBLE
      binding.playbackControls.visibility = View.GONE
    } else {
      binding.audioIcon.visibility = View.GONE
      binding.cameraOverlay.visibility = View.VISIBLE
      binding.playbackControls.visibility = View.VISIBLE
    }
  }

  /**
   * Set Stream To View
   *
   * @param mode of multi or single
   * @param quality of the stream
   */
  fun selectStream(mode: StreamMode, quality: StreamQuality) {
    // In Mix mode, quality names are tried in list order, and the first name that matches one of
    // the camera's streams wins; Undefined never matches. Any other mode asks the camera for its
    // stream of that quality. With no match, the call returns with the current rendering
    // untouched.
    val cameraItem = camera as CameraItem

    // get streams
    val stream = when (mode) {
      StreamMode.Mix -> {
        // take the first available stream out of the names for the selected quality
        val streamNames = when (quality) {
          StreamQuality.Low -> StreamName.lowQualityNames
          StreamQuality.Med -> StreamName.midQualityNames
          StreamQuality.High -> StreamName.highQualityNames
        }
        streamNames.firstNotNullOfOrNull {
          (cameraItem as CameraDevice).streams.find { entry ->
            entry.streamName != StreamName.Undefined && entry.streamName == it
          }
        }
      }
      else -> {
        // get main stream
        cameraItem.findStream(quality)
      }
    } ?: return

    // if a stream handle is available stop rendering the previous stream
    if (videoPane.streamHandle > 0) {
      // A handle above 0 marks an existing render loop, which must stop before the default stream
      // changes.
      videoPane.stopRendering()
    }

    // set default stream
    (camera as CameraDevice).defaultStream = stream
    // render into this view's texture
    binding.textureView.surfaceTextureListener = videoPane

    // resume rendering with the existing handle, otherwise create one
    // and render once the surface is ready
    if (videoPane.streamHandle > 0) {
      // The existing handle is reused. Otherwise a loop is created, and it starts here only if the
      // pane already reports a ready surface.
      videoPane.startRendering()
    } else {
      videoPane.streamHandle = videoPane.controller.renderLoop(videoPane)
      if (videoPane.surfaceReady) {
        videoPane.startRendering()
      }
    }
    // The first success switches the UI to playback views.
    if (!initialized) {
      // show video playback views
      showPlaybackViews()
      // change state
      initialized = true
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Default mode acts on the image locally. Any other mode sends pan and zoom to the camera
    // itself.
    if (gestureMode == GestureMode.Default) {
      // one finger controls move when camera is single view, move is single touch.
      var scaleHandled = false
      if (displayMode == DisplayMode.Single) {
        scaleHandled = singleScaleDetector.onTouchEvent(event)
        // A second finger reports zoom start; releasing the last finger with scale below 1.01
        // reports zoom end.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
          if (event.pointerCount > 1) {
            cameraInteractionListener?.onZoomChanged(true)
          }
        } else if (event.actionMasked == MotionEvent.ACTION_DOWN) {
          lastTouchX = event.x
          lastTouchY = event.y
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE && event.historySize > 0) {
          // Drag delta since the previous event; the position is stored again after each applied
          // move.
          val mDx = event.x - lastTouchX
          val mDy = event.y - lastTouchY

          // don't let the object move off the screen
          var fX = binding.textureView.translationX + mDx
          var fY = binding.textureView.translationY + mDy
          val screenWidth = binding.textureView.width.toFloat()
          val screenHeight = binding.textureView.height.toFloat()
          val pivotX = binding.textureView.pivotX
          val pivotY = binding.textureView.pivotY
          // Bounds of the translation at the current zoom. With the pivot at the centre, width
          // 1000 and zoom 2: maxX = 500*2-500 = 500 and minX = 500-(2000-1000) = -500. At zoom 1
          // both are 0, so no panning is possible.
          val maxX = pivotX * zoomScale - pivotX
          val maxY = pivotY * zoomScale - pivotY
          var minX = maxX - (screenWidth * zoomScale - screenWidth)
          var minY = maxY - (screenHeight * zoomScale - screenHeight)
          // These four steps clamp the new offset into [min, max]: first capped at max, then
          // raised to min, then written back through the min variables.
          if (!(maxX > fX)) fX = maxX
          if (minX < fX) minX = fX
          if (!(maxY > fY)) fY = maxY
          if (minY < fY) minY = fY
          fX = minX
          fY = minY
          binding.textureView.translationX = fX
          binding.textureView.translationY = fY
          lastTouchX = event.x
          lastTouchY = event.y
        } else if (event.actionMasked == MotionEvent.ACTION_UP && event.pointerCount <= 1 && zoomScale < 1.01) {
          cameraInteractionListener?.onZoomChanged(false)
        }
      }
      // Scale and gesture results are combined so that either detector can consume the event.
      val gestureHandled = gestureDetector.onTouchEvent(event)
      return gestureHandled or scaleHandled
    } else {
      // Any multi-pointer event switches to Zoom and zeroes the pan offset locally without sending
      // it.
      if (event.pointerCount > 1) {
        gestureState = GestureState.Zoom
        panOffset = PointF(0f, 0f)
        multiScaleDetector.onTouchEvent(event)
        return true
      } else if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        // First touch computes and sends a pan, sends the same offset again, then starts the move.
        gestureState = GestureState.Move
        updatePan(PointF(event.x, event.y))
        (camera as CameraItem).sendMove(panOffset)
        // start moving the camera
        (camera as CameraItem).getController().startMove()
        return true
      } else if (event.actionMasked == MotionEvent.ACTION_MOVE && gestureState == GestureState.Move) {
        // single finger
        updatePan(PointF(event.x, event.y))
        return true
      } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
        // Release or cancel sends any non-zero offset, then always sends zero, then stops the move
        // for this camera's id; it falls through to return true.
        if (panOffset != PointF(0f, 0f)) {
          (camera as CameraItem).sendMove(panOffset)
          panOffset = PointF(0f, 0f)
        }
        (camera as CameraItem).sendMove(panOffset)
        // stop moving the camera
        val cameraItem = camera as CameraItem
        cameraItem.getController().stopMove((cameraItem as CameraDevice).id)
      } else {
        // Other events, such as moves while in Zoom, are consumed without action.
        return true
      }
    }
    return true
  }

  /**
   * Remains -1 until attachVideoPane assigns the pane's position.
   */
  @JvmField var cameraIndex = -1

  // pinch zoom and pan
  internal var gestureMode = GestureMode.Default
    set(newGestureMode) {
      // Acts only on a real change. Overlay changes run through Activity.runOnUiThread, so with a
      // non-Activity context only the transform reset happens.
      if (field != newGestureMode) {
        field = newGestureMode
        resetTransform()
        when (field) {
          GestureMode.Default -> (context as? Activity)?.runOnUiThread { hideOverlay() }
          else -> (context as? Activity)?.runOnUiThread { showCameraOverlay() }
        }
      }
    }

  /**
   * Last pan value sent to the camera; each component lies in [-1, 1], and zero means no movement.
   */
  private var panOffset = PointF(0f, 0f)

  fun updatePan(center: PointF) {
    // View 1000x800 gives a centre of (500, 400).
    val targetCenter = PointF(binding.textureView.width / 2f, binding.textureView.height / 2f)

    val target = PointF(center.x - targetCenter.x, center.y - targetCenter.y) // relative to center of view
    // atan2(x, y) measures the angle from the downward axis: a touch to the right gives 90, below
    // gives 0, above gives 180.
    val angle = Math.toDegrees(Math.atan2(target.x.toDouble(), target.y.toDouble()))
    // Each axis is active outside a 45-degree dead band around the other axis, so diagonals
    // between 22.5 and 67.5 degrees drive both axes.
    val isHorizontal = (abs(angle) in 22.5..157.5)
    val isVertical = (abs(angle) !in 67.5..112.5)

    // invert value if below zero
    val convert = if (angle > 0) 1f else -1f
    // The distance is cubed for fine control near the centre. A touch at (900, 400) gives target
    // (400, 0), angle 90, only horizontal active, so x = 0.8^3 = 0.512. A touch at (500, 700)
    // gives angle 0, so y = -(0.75^3) = -0.421875; touches below the centre give a negative y.
    val x = ((if (isHorizontal) 1 else 0) * abs(target.x / targetCenter.x)).toDouble().pow(3) * convert
    val y = ((if (isVertical) 1 else 0) * abs(target.y / targetCenter.y)).toDouble().pow(3) * (if (abs(angle) > 90) 1 else -1)

    // Clamping bounds touches outside the view, where the ratio exceeds 1.
    panOffset = PointF(x.coerceIn(-1.0, 1.0).toFloat(), y.coerceIn(-1.0, 1.0).toFloat())
    (camera as CameraItem).sendMove(panOffset)
  }

  companion object {
    @JvmField
    val LOG = Logger(CameraPlayerView::class.java.simpleName, 0)

    /**
     * Gives outside code the binding, inflating the layout if nothing has used it yet.
     */
    @JvmStatic
    fun bindingOf(view: CameraPlayerView) = view.binding

    @JvmStatic
    fun updateStateViews(state: ViewState, view: CameraPlayerView) {
      when (state) {
        ViewState.Playing -> view.showPlaybackViews()
        ViewState.NoVideo -> {
          if ((view.camera as CameraDevice).cameraType == CameraDeviceType.Audio) {
            view.binding.audioIcon.visibility = View.VISIBLE
          } else {
            view.binding.audioIcon.visibility = View.GONE
          }
          view.binding.cameraOverlay.visibility = View.GONE
          view.binding.playbackControls.visibility = View.GONE
          view.binding.statusIcon.visibility = View.GONE
        }
        ViewState.NoError -> {
          view.binding.cameraOverlay.visibility = View.VISIBLE
          view.binding.playbackControls.visibility = View.GONE
          view.binding.statusIcon.visibility = View.VISIBLE
          view.binding.audioIcon.visibility = View.GONE
          view.binding.statusIcon.setImageDrawable(view.infoIcon)
        }
        ViewState.Error -> {
          view.binding.cameraOverlay.visibility = View.VISIBLE
          view.binding.playbackControls.visibility = View.GONE
          view.binding.statusIcon.visibility = View.VISIBLE
          view.binding.statusIcon.setImageDrawable(view.videoError)
          view.binding.audioIcon.visibility = View.GONE
        }
        else -> {}
      }
    }
  }

  /**
   * Drawables load only when first used.
   */
  private val videoErrorIconProperty = lazy { context.getDrawable(R.drawable.video_error) }
  private val videoError by videoErrorIconProperty

  private val noVideoIconProperty = lazy { context.getDrawable(R.drawable.no_video) }
  private val noVideoIcon by noVideoIconProperty

  private val infoIconProperty = lazy { context.getDrawable(R.drawable.stream_info_icon) }
  private val infoIcon by infoIconProperty

  // hide the PTZ overlay
  private fun hideOverlay() {
    // Alpha is zeroed because the indicator's fade animation does not change this property.
    binding.ptzOverlay.visibility = View.INVISIBLE
    binding.ptzIndicator.visibility = View.INVISIBLE
    binding.ptzIndicator.alpha = 0f
  }

  // show the PTZ overlay and fade out its indicator
  private fun showCameraOverlay() {
    // The indicator is fully shown, then after 2000 ms fades out over 600 ms. fillAfter keeps it
    // transparent after the animation ends, though its alpha property stays 1.
    binding.ptzOverlay.visibility = View.VISIBLE
    binding.ptzIndicator.visibility = View.VISIBLE
    binding.ptzIndicator.alpha = 1f
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 600
    animation.startOffset = 2000
    animation.fillAfter = true
    binding.ptzIndicator.startAnimation(animation)
  }
}
