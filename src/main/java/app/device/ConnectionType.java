package app.device;

/**
 * How a recorder is reached after its login: not at all, directly over HTTP, or through the cloud
 * relay.
 */
public enum ConnectionType {
    /**
     * A recorder that cannot be reached stays at None.
     */
    None,
    HttpConn,
    CloudConn
}
