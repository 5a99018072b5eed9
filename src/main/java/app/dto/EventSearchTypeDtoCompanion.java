package app.dto;

import app.serial.Serializer;

/**
 * Hands out the shared EventSearchTypeDto serializer.
 */
public final class EventSearchTypeDtoCompanion {
    public final Serializer serializer() {
        return EventSearchTypeDtoSerializer.INSTANCE;
    }
}
