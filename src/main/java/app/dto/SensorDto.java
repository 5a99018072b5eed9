/*
 * Describes one sensor with a required id and name and four optional attributes: a camera id, a
 * parent id, and two integers named address and imageOffset. The constructor, fed by
 * SensorDtoSerializer, checks only the two required bits of the presence mask and clears any
 * optional field whose bit is not set. equals and hashCode treat null optional fields as equal to
 * each other and hash them as 0.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SensorDto {
    public static final SensorDtoCompanion Companion = new SensorDtoCompanion();
    public final String sensorId;
    public final String name;
    public final String cameraUniqueId;
    public final String parentId;
    public final Integer address;
    public final Integer imageOffset;

    public SensorDto(int seen, String sensorId, String name, String cameraUniqueId, String parentId, Integer address, Integer imageOffset) {
        // sensorId and name are required, the rest default to null when absent
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SensorDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sensorId = sensorId;
        this.name = name;
        // Bits 4, 8, 16 and 32 mark the optional fields in declaration order. For seen = 19 (1 + 2
        // + 16), only address keeps its passed value and the other three optional fields become
        // null.
        if ((seen & 4) == 0) {
            this.cameraUniqueId = null;
        } else {
            this.cameraUniqueId = cameraUniqueId;
        }
        if ((seen & 8) == 0) {
            this.parentId = null;
        } else {
            this.parentId = parentId;
        }
        if ((seen & 16) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
        if ((seen & 32) == 0) {
            this.imageOffset = null;
        } else {
            this.imageOffset = imageOffset;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorDto)) {
            return false;
        }
        SensorDto sensorDto = (SensorDto) other;
        if (!Intrinsics.areEqual(this.sensorId, sensorDto.sensorId) || !Intrinsics.areEqual(this.name, sensorDto.name) || !Intrinsics.areEqual(this.cameraUniqueId, sensorDto.cameraUniqueId) || !Intrinsics.areEqual(this.parentId, sensorDto.parentId) || !Intrinsics.areEqual(this.address, sensorDto.address) || !Intrinsics.areEqual(this.imageOffset, sensorDto.imageOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Required fields are hashed directly; each optional field adds 0 when null before the
        // next multiply by 31.
        int result = ((this.sensorId.hashCode() * 31) + this.name.hashCode()) * 31;
        String cameraUniqueId = this.cameraUniqueId;
        int result2 = 0;
        int hash1 = (result + (cameraUniqueId == null ? 0 : cameraUniqueId.hashCode())) * 31;
        String parentId = this.parentId;
        int hash2 = (hash1 + (parentId == null ? 0 : parentId.hashCode())) * 31;
        Integer address = this.address;
        int hash3 = (hash2 + (address == null ? 0 : address.hashCode())) * 31;
        Integer imageOffset = this.imageOffset;
        // imageOffset is the last term, so its hash is added without a further multiply.
        if (imageOffset != null) {
            result2 = imageOffset.hashCode();
        }
        return hash3 + result2;
    }

    @Override
    public final String toString() {
        String sensorId = this.sensorId;
        String name = this.name;
        String cameraUniqueId = this.cameraUniqueId;
        String parentId = this.parentId;
        Integer address = this.address;
        Integer imageOffset = this.imageOffset;
        return "SensorDto(sensorId=" + sensorId + ", name=" + name + ", cameraUniqueId=" + cameraUniqueId + ", parentId=" + parentId + ", address=" + address + ", imageOffset=" + imageOffset + ")";
    }
}
