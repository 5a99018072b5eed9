/*
 * Holds a camera id with an optional logical name as a kotlinx.serialization value.
 * CameraJniDataSerializer decodes into it through the constructor that takes a bitmask of the
 * fields it saw.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CameraJniData {
    public static final CameraJniDataSerializerProvider Companion = new CameraJniDataSerializerProvider();
    public final String cameraId;
    public final String logicalName;

    /**
     * Bit 1 of seen marks cameraId and bit 2 marks logicalName. For example, seen 1 lacks
     * logicalName and raises a missing-field exception that names the descriptor.
     */
    public CameraJniData(String cameraId, int seen, String logicalName) {
        // both fields must have been present in the decoded data
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CameraJniDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cameraId = cameraId;
        this.logicalName = logicalName;
    }

    /**
     * Direct constructor: cameraId must not be null, while logicalName may be.
     */
    public CameraJniData(String cameraId, String logicalName) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        this.cameraId = cameraId;
        this.logicalName = logicalName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraJniData)) {
            return false;
        }
        CameraJniData other = (CameraJniData) o;
        if (!Intrinsics.areEqual(cameraId, other.cameraId)) {
            return false;
        }
        if (!Intrinsics.areEqual(logicalName, other.logicalName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the values as 31 times the cameraId hash plus the logicalName hash, using 0
        // when logicalName is null.
        int result = cameraId.hashCode() * 31;
        String logicalName = this.logicalName;
        return result + (logicalName == null ? 0 : logicalName.hashCode());
    }

    @Override
    public final String toString() {
        return "CameraJniData(cameraId=" + cameraId + ", logicalName=" + logicalName + ")";
    }
}
