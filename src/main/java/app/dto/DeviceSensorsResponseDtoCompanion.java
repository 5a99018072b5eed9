/*
 * Returns the shared DeviceSensorsResponseDtoSerializer that encodes and decodes
 * DeviceSensorsResponseDto values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class DeviceSensorsResponseDtoCompanion {
    public final KSerializer<DeviceSensorsResponseDto> serializer() {
        return DeviceSensorsResponseDtoSerializer.INSTANCE;
    }
}
