package app.devices;

/**
 * PTZ commands sent continuously while the user drags or pinches; path is the last segment of
 * api/cameras/{id}/ptz/.
 */
public enum CommandType {
    /**
     * path follows api/cameras/{id}/ptz/, e.g. Move gives ptz/move.
     */
    Move("move"),
    Zoom("zoom");

    public final String path;

    CommandType(String path) {
        this.path = path;
    }
}
