package app.dto;

import kotlinx.serialization.KSerializer;

public final class SensorDtoCompanion {
    public final KSerializer serializer() {
        return SensorDtoSerializer.INSTANCE;
    }
}
