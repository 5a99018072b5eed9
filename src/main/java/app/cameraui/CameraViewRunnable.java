/*
 * Runs one of two overlay actions on a CameraPlayerView, chosen by kind: 0 hides the overlay and
 * any other value shows it, so one Runnable class covers both.
 */
package app.cameraui;

import net.rendadex.mobile.ui.player.CameraPlayerView;

public final class CameraViewRunnable implements Runnable {
    public final int kind;
    public final CameraPlayerView view;

    public CameraViewRunnable(CameraPlayerView cameraPlayerView, int i) {
        this.kind = i;
        this.view = cameraPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
        CameraPlayerView.hideOverlay(this.view);
        return;
            default:
        CameraPlayerView.showOverlay(this.view);
        return;
        }
    }
}
