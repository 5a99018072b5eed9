/*
 * Handles pinch gestures on a camera player view in one of two ways, chosen by mode. Mode 0 turns
 * each pinch step into a one-step zoom command for the camera's PTZ controller. Any other mode
 * scales the view's texture locally between 1x and 5x. That local mode shares the view's zoomScale
 * with CameraGestureListener. It also stops the parent from intercepting touches during a pinch,
 * and gives them back once the scale is at 1x.
 */
package app.cameraui;

import android.view.ScaleGestureDetector;

import java.util.Map;

import app.camera.CameraDevice;
import app.camera.CameraItem;
import app.devices.CommandType;
import app.devices.PtzCommand;
import app.devices.PtzCommandQueue;
import common.Logger;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.ui.player.CameraPlayerView;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * A value of 0 selects camera-side PTZ zoom; any other value selects local texture scaling.
     */
    public final int mode;
    public final CameraPlayerView view;

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                float scaleFactor = detector.getScaleFactor();
                double d = scaleFactor;
                // Factors from 0.995 to 1.01 count as jitter and send nothing. A factor of 1.008
                // is ignored, 1.02 sends zoom 1.0, and 0.98 sends -1.0.
                if (!(0.995 <= d) || !(d <= 1.01)) {
                    Logger log = CameraPlayerView.LOG;
                    detector.getScaleFactor();
                    log.getClass();
                    // Only the direction is sent, not how far the user pinched: any factor of 1 or
                    // more maps to 1.0, and anything below 1 maps to -1.0.
                    float delta = !(scaleFactor >= 1.0f) ? -1.0f : 1.0f;
                    // The code assumes the view has a camera that is a CameraItem and also a
                    // CameraDevice.
                    CameraItem cameraItem = (CameraItem) this.view.getCamera();
                    Logger tag = CameraItem.TAG;
                    CameraDevice cameraDevice = (CameraDevice) cameraItem;
                    tag.getClass();
                    Map map = MapsKt.mapOf(new Pair("zoom", String.valueOf(delta)));
                    PtzCommand deviceCommand = new PtzCommand(cameraDevice.id, CommandType.Zoom, map);
                    PtzCommandQueue.post(cameraItem.getController(), deviceCommand);
                }
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                CameraPlayerView cameraPlayerView = this.view;
                float zoomScale = cameraPlayerView.zoomScale;
                // The scale builds up by multiplication; at 2.0, a pinch factor of 1.5 gives 3.0.
                float scaled = detector.getScaleFactor() * zoomScale;
                cameraPlayerView.zoomScale = scaled;
                // The value is clamped to the range 1 to 5 before it is applied: 4.0 * 1.5 = 6.0
                // becomes 5.0, and 0.8 becomes 1.0.
                if (scaled > 5.0f) {
                    scaled = 5.0f;
                }
                cameraPlayerView.zoomScale = !(1.0f < scaled) ? 1.0f : scaled;
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setScaleX(cameraPlayerView.zoomScale);
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setScaleY(cameraPlayerView.zoomScale);
                // After clamping, any scale from 1.0 up to just under 1.01 counts as unzoomed, and
                // the view's transform is reset.
                if (cameraPlayerView.zoomScale < 1.01) {
                    cameraPlayerView.resetTransform();
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                return true;
            default: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                // Stops the parent view from intercepting the touch stream while the pinch runs.
                this.view.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                return;
            default: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                CameraPlayerView cameraPlayerView = this.view;
                // The parent gets touches back only if the pinch ended at exactly 1x; while the
                // view is still zoomed, interception stays blocked.
                if (cameraPlayerView.zoomScale == 1.0f) {
                    cameraPlayerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return;
            }
        }
    }

    public ZoomScaleListener(CameraPlayerView cameraPlayerView, int mode) {
        this.mode = mode;
        this.view = cameraPlayerView;
    }
}
