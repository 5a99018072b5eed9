/*
 * Exposes the shared EndUserDtoSerializer for encoding and decoding EndUserDto values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class EndUserDtoCompanion {
    public final KSerializer<EndUserDto> serializer() {
        return EndUserDtoSerializer.instance;
    }
}
