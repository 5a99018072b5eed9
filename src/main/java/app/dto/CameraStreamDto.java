/*
 * Holds a camera stream's two required names, streamName and logicalName, as immutable strings.
 * Its constructor is fed by CameraStreamDtoSerializer with a presence bitmask and fails unless
 * both names were decoded. Equality and hashing use both fields in declaration order.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CameraStreamDto {
    public static final CameraStreamDtoCompanion Companion = new CameraStreamDtoCompanion();
    public final String streamName;
    public final String logicalName;

    /**
     * The bitmask sits between the two strings in the parameter list. Bit 1 is streamName and bit
     * 2 is logicalName, so seen = 1 gives 1 & 3 = 1 and a missing-field exception for logicalName.
     */
    public CameraStreamDto(String streamName, int seen, String logicalName) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, CameraStreamDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.streamName = streamName;
        this.logicalName = logicalName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStreamDto)) {
            return false;
        }
        CameraStreamDto cameraStreamDto = (CameraStreamDto) other;
        if (!Intrinsics.areEqual(this.streamName, cameraStreamDto.streamName) || !Intrinsics.areEqual(this.logicalName, cameraStreamDto.logicalName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.streamName.hashCode() * 31) + this.logicalName.hashCode();
    }

    @Override
    public final String toString() {
        String streamName = this.streamName;
        String logicalName = this.logicalName;
        return "CameraStreamDto(streamName=" + streamName + ", logicalName=" + logicalName + ")";
    }
}
