package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logical name of a camera stream as the cloud sends it ("default", "event"); the two combined
 * names tell the player which stream to try first.
 */
public enum LogicalName {
    /**
     * The empty string maps to Undefined in byValue.
     */
    Undefined(""),
    Default("default"),
    Event("event"),
    EventDefault("event,default"),
    DefaultEvent("default,event");

    /** Search order for low quality: the event stream first. */
    public static final LogicalName[] lowPriority = {Event, Default};
    /**
     * Search order for default quality: the default stream first.
     */
    public static final LogicalName[] defaultPriority = {Default, Event};
    public static final Map<String, LogicalName> byValue = new LinkedHashMap<>();

    static {
        for (LogicalName name : values()) {
            byValue.put(name.value, name);
        }
    }

    public final String value;

    LogicalName(String value) {
        this.value = value;
    }
}
