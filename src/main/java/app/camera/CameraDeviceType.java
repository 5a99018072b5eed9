package app.camera;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind of camera; Audio ones carry no picture.
 */
public enum CameraDeviceType {
    Undefined, Fixed, Ptz, Audio;

    public static final Map<String, CameraDeviceType> byValue = new LinkedHashMap<>();

    static {
        // Keys are the exact constant names, so lookups are case-sensitive. The map keeps
        // declaration order.
        for (CameraDeviceType type : values()) {
            byValue.put(type.name(), type);
        }
    }
}
