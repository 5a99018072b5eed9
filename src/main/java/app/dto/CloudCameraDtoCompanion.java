/*
 * Hands out the single CloudCameraDtoSerializer instance for CloudCameraDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class CloudCameraDtoCompanion {
    public final KSerializer<CloudCameraDto> serializer() {
        return CloudCameraDtoSerializer.instance;
    }
}
