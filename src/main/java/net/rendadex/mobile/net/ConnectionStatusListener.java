/*
 * Joins the device status and device event listener contracts, adding no members.
 */
package net.rendadex.mobile.net;

import app.devices.DeviceEventListener;
import app.devices.DeviceStatusListener;

public interface ConnectionStatusListener extends DeviceStatusListener, DeviceEventListener {
}
