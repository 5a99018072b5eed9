package model;

/**
 * Gives access to the serializer for EventSearchResponse.
 */
public final class EventSearchResponseCompanion {
    /**
     * Always returns the same shared instance.
     */
    public final ef.a_2 serializer() {
        return EventSearchResponseSerializer.INSTANCE;
    }
}
