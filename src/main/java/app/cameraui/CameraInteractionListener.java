/*
 * Callbacks that a camera player view makes when a camera is tapped or its zoom changes.
 */
package app.cameraui;

public interface CameraInteractionListener {
    void onItemTapped(int index);

    void onZoomChanged(boolean zoomed);
}
