package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for EventSearchResponseDto.
 */
public final class EventSearchResponseDtoCompanion {

    public final KSerializer serializer() {
        return EventSearchResponseDtoSerializer.INSTANCE;
    }
}
