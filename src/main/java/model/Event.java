package model;

/**
 * Something the video player can be opened for: an alert or an integration event.
 */
public interface Event {
}
