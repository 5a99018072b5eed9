/*
 * Returns the shared SensorDtoSerializer for SensorDto values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class SensorDtoCompanion {
    public final KSerializer<SensorDto> serializer() {
        return SensorDtoSerializer.INSTANCE;
    }
}
