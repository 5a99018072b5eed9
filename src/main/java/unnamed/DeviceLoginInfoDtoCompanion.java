/*
 * Exposes the single shared serializer instance for DeviceLoginInfoDto to callers of the
 * companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DeviceLoginInfoDtoCompanion {

    public final KSerializer<DeviceLoginInfoDto> serializer() {
        return DeviceLoginInfoDtoSerializer.INSTANCE;
    }
}
