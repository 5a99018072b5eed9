/*
 * Holds a relay record of id, name, device id and camera id, built from a presence mask, with
 * value equality and a readable toString. All four keys must appear in the input, but the device
 * and camera ids may still be null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RelayDto {
    public static final RelayDtoCompanion Companion = new RelayDtoCompanion();
    public final String cameraId;
    public final String deviceId;
    public final String id;
    public final String name;

    // Each bit of i marks a field present in the input; all four are required.
    public RelayDto(int i, String id, String name, String deviceId, String cameraId) {
        // 15 covers all four bits. A payload without cameraId gives 7 and throws, while an
        // explicit null cameraId still sets bit 8 and passes.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, RelayDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.deviceId = deviceId;
        this.cameraId = cameraId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelayDto)) {
            return false;
        }
        RelayDto relayDto = (RelayDto) obj;
        return Intrinsics.areEqual(this.id, relayDto.id) && Intrinsics.areEqual(this.name, relayDto.name) && Intrinsics.areEqual(this.deviceId, relayDto.deviceId) && Intrinsics.areEqual(this.cameraId, relayDto.cameraId);
    }

    @Override
    public final int hashCode() {
        // id and name are dereferenced directly; deviceId and cameraId contribute 0 when null.
        int nameHash = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String deviceId = this.deviceId;
        int hashCode = (nameHash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String cameraId = this.cameraId;
        return hashCode + (cameraId != null ? cameraId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String deviceId = this.deviceId;
        String cameraId = this.cameraId;
        // Produces output such as RelayDto(id=r1, name=Door, deviceId=null, cameraId=c9).
        StringBuilder q = new StringBuilder("RelayDto(id=").append(id).append(", name=").append(name).append(", deviceId=");
        q.append(deviceId);
        q.append(", cameraId=");
        q.append(cameraId);
        q.append(")");
        return q.toString();
    }
}
