/*
 * Returns the shared RelayDtoSerializer singleton through RelayDto's Companion field.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class RelayDtoCompanion {
    public final KSerializer<RelayDto> serializer() {
        return RelayDtoSerializer.INSTANCE;
    }
}
