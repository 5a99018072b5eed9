/*
 * Turns taps on a camera player view into zoom and selection actions. A double tap in Single
 * display mode toggles between a 3x zoom centred on the tap and the reset transform. A confirmed
 * single tap resets the transform and reports the view's cameraIndex to the view's interaction
 * listener. It reads and writes the view's zoomScale field directly, so it shares that state with
 * ZoomScaleListener, which scales the same texture view.
 */
package app.cameraui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import common.Logger;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.ui.player.CameraPlayerView;

public final class CameraGestureListener
extends GestureDetector.SimpleOnGestureListener {
    public final CameraPlayerView view;

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Logger log = CameraPlayerView.LOG;
        e.toString();
        log.getClass();
        CameraPlayerView cameraPlayerView = this.view;
        // Double taps in any other display mode change nothing.
        if (cameraPlayerView.getDisplayMode() == DisplayMode.Single) {
            // Any scale above 1.0 counts as zoomed, so a double tap while zoomed undoes the zoom
            // instead of zooming further.
            if (cameraPlayerView.zoomScale > 1.0) {
                cameraPlayerView.resetTransform();
            } else {
                // The pivot is set to the tap point before scaling so the 3x zoom grows out from
                // where the user tapped; a tap at (120, 80) keeps that pixel fixed on screen.
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setPivotX(e.getX());
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setPivotY(e.getY());
                cameraPlayerView.zoomScale = 3.0f;
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setScaleX(cameraPlayerView.zoomScale);
                CameraPlayerView.bindingOf(cameraPlayerView).textureView.setScaleY(cameraPlayerView.zoomScale);
                CameraInteractionListener listener = cameraPlayerView.getCameraInteractionListener();
                if (listener != null) {
                    listener.onZoomChanged(true);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        CameraPlayerView cameraPlayerView = this.view;
        cameraPlayerView.resetTransform();
        CameraInteractionListener listener = cameraPlayerView.getCameraInteractionListener();
        if (listener != null) {
            listener.onItemTapped(cameraPlayerView.cameraIndex);
        }
        return true;
    }

    public CameraGestureListener(CameraPlayerView cameraPlayerView) {
        super();
        this.view = cameraPlayerView;
    }
}
