package model;

/**
 * An item with a string id (sensors, cameras, event types).
 */
public interface Identifiable {
    String getId();
}
