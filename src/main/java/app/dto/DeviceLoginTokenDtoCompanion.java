/*
 * Returns the shared DeviceLoginTokenDtoSerializer used for DeviceLoginTokenDto values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class DeviceLoginTokenDtoCompanion {
    public final KSerializer<DeviceLoginTokenDto> serializer() {
        return DeviceLoginTokenDtoSerializer.INSTANCE;
    }
}
