package app.connect;

/**
 * Where a site's sync (devices, cameras, relays, sensors, arm state) stands; parcelled by name.
 */
public enum SyncState {
    /**
     * Parcelled by name, so renaming a value breaks restoring it.
     */
    NotStarted,
    InProgress,
    Done,
    Failed
}
