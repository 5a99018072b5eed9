package app.dto;

import app.serial.Serializer;

/**
 * Hands out the shared CloudDeviceDto serializer.
 */
public final class CloudDeviceDtoCompanion {
    public final Serializer serializer() {
        return CloudDeviceDtoSerializer.INSTANCE;
    }
}
