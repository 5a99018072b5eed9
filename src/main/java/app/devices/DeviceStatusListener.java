package app.devices;

import connection.StatusListener;

/** Told the status of a connection attempt (onStatus). */
public interface DeviceStatusListener extends StatusListener {
}
