package events;

import java.util.List;

/**
 * A source whose recorded events can be searched, by the event types of each search mode.
 */
public interface EventSource {
    /**
     * Raw List: the element type is up to the implementation.
     */
    List getIntrusionEventTypes();

    List getAccessEventTypes();

    List getAnalyticsEventTypes();
}
