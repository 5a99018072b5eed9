/*
 * Returns the shared CameraStreamDtoSerializer for CameraStreamDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CameraStreamDtoCompanion {
    public final KSerializer<CameraStreamDto> serializer() {
        return CameraStreamDtoSerializer.INSTANCE;
    }
}
