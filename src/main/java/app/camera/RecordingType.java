package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Recording mode of a camera, by the name the cloud sends.
 */
public enum RecordingType {
    None, Continuous, Motion, Event;

    public static final Map<String, RecordingType> byValue = new LinkedHashMap<>();

    static {
        // Keyed by exact constant name; the map keeps declaration order.
        for (RecordingType type : values()) {
            byValue.put(type.name(), type);
        }
    }
}
