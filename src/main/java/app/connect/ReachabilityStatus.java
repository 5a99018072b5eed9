package app.connect;

/** How many of a location's devices can be reached; stored by ordinal order in the database. */
public enum ReachabilityStatus {
    /**
     * Stored by ordinal, so values may not be reordered and new ones go at the end.
     */
    AllDevicesReachable,
    SomeDevicesReachable,
    NoDevicesReachable,
    Empty,
    Archived,
    Unknown
}
