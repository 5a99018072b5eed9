/*
 * Returns the shared EventSearchTypeDtoSerializer instance that encodes and decodes
 * EventSearchTypeDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class EventSearchTypeDtoCompanion {
    public final KSerializer<EventSearchTypeDto> serializer() {
        return EventSearchTypeDtoSerializer.INSTANCE;
    }
}
