package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind of recorder a camera belongs to, by the name the cloud sends.
 */
public enum DeviceType {
    Undefined, Nvr, Camera;

    public static final Map<String, DeviceType> byValue = new LinkedHashMap<>();

    static {
        // Keyed by constant name, in declaration order; other spellings find nothing.
        for (DeviceType type : values()) {
            byValue.put(type.name(), type);
        }
    }
}
