package app.connect;

/**
 * Reachability of a location's devices; the locations table stores it by ordinal (see LocationDao).
 */
public enum ReachabilityStatus {
    AllDevicesReachable,
    SomeDevicesReachable,
    NoDevicesReachable,
    Empty,
    Archived,
    Unknown
}
