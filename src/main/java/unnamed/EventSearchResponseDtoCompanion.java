/*
 * Exposes the single shared serializer instance for EventSearchResponseDto to callers of the
 * companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EventSearchResponseDtoCompanion {

    public final KSerializer<EventSearchResponseDto> serializer() {
        return EventSearchResponseDtoSerializer.INSTANCE;
    }
}
