/*
 * Gives static access to the one shared EventSearchResponseSerializer instance for
 * EventSearchResponse.
 */
package model;

import kotlinx.serialization.KSerializer;

public final class EventSearchResponseCompanion {
    public final KSerializer<EventSearchResponse> serializer() {
        return EventSearchResponseSerializer.INSTANCE;
    }
}
