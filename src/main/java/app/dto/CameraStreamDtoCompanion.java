package app.dto;

import kotlinx.serialization.KSerializer;

public final class CameraStreamDtoCompanion {
    public final KSerializer serializer() {
        return CameraStreamDtoSerializer.INSTANCE;
    }
}
