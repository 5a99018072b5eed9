package app.camera;

/**
 * Service state of a camera, by the name the cloud sends.
 */
public enum ServiceState {
    /**
     * Constant names are the values the cloud sends, so keep them unchanged.
     */
    Undefined,
    InService,
    OutOfService,
    Archived
}
