package app.devices;

/** Told when a connection is made or has failed. */
public interface DeviceEventListener {
    void onConnected();

    /**
     * Reported instead of onConnected when the attempt fails.
     */
    void onConnectionFailed();
}
