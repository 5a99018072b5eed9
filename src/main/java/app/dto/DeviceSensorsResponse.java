/*
 * Holds a device's id, its location id and its sensors, and requires both ids to be non-null.
 * Values are passed straight to the constructor without a presence bitmask. The sensors argument
 * is typed as a List but kept in an Object field. equals, hashCode and toString cover all three
 * fields in the order deviceId, locationId, sensors.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class DeviceSensorsResponse {
    public final String deviceId;
    public final String locationId;
    public final Object sensors;

    public DeviceSensorsResponse(String deviceId, String locationId, List sensors) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        this.deviceId = deviceId;
        this.locationId = locationId;
        this.sensors = sensors;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references skip the field comparison and fall through to true.
        if (this != other) {
            if (!(other instanceof DeviceSensorsResponse)) {
                return false;
            }
            DeviceSensorsResponse deviceSensorsResponse = (DeviceSensorsResponse) other;
            if (!Intrinsics.areEqual(this.deviceId, deviceSensorsResponse.deviceId) || !Intrinsics.areEqual(this.locationId, deviceSensorsResponse.locationId) || !this.sensors.equals(deviceSensorsResponse.sensors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-multiplier combination, deviceId first, then locationId, with the
        // sensors hash added last without a further multiply.
        return this.sensors.hashCode() + ((this.locationId.hashCode() + (this.deviceId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String deviceId = this.deviceId;
        String locationId = this.locationId;
        Object sensors = this.sensors;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceSensorsResponse(deviceId=");
        sb.append(deviceId);
        sb.append(", locationId=");
        sb.append(locationId);
        sb.append(", sensors=");
        sb.append(sensors);
        sb.append(")");
        return sb.toString();
    }
}
