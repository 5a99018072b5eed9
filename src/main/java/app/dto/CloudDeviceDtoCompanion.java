/*
 * Gives callers the shared CloudDeviceDtoSerializer instance for CloudDeviceDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CloudDeviceDtoCompanion {
    public final KSerializer<CloudDeviceDto> serializer() {
        return CloudDeviceDtoSerializer.INSTANCE;
    }
}
