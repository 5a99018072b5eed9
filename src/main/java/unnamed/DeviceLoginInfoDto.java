/*
 * Holds a device's permission lists as read from a serialized form and converts them into the
 * DevicePermissions model. The serializer decodes elements and records which ones appeared in a
 * bitmask. It passes that mask to the constructor, which puts empty collections in place of absent
 * ones. toDevicePermissions then turns every list into a set, including each per-camera list,
 * which removes duplicates. The shared childSerializers array is indexed by element position, so
 * its order must match the descriptor's element order in the serializer.
 */
package unnamed;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceLoginInfoDto {

    public final List permissionSets;
    public final List allCameraPermissionSets;
    public final Map cameraPermissionSets;
    public static final DeviceLoginInfoDtoCompanion Companion = new DeviceLoginInfoDtoCompanion();

    // Fields whose bit is not set in the mask were absent and fall back to empty defaults
    public DeviceLoginInfoDto(int seenFields,
                              List permissionSets,
                              List allCameraPermissionSets,
                              Map cameraPermissionSets) {
        EmptyList empty = EmptyList.INSTANCE;
        // Bit 1 maps to permissionSets, bit 2 to allCameraPermissionSets and bit 4 to
        // cameraPermissionSets. For example, a mask of 5 keeps the first and third arguments and
        // replaces allCameraPermissionSets with an empty list.
        if ((seenFields & 1) == 0) {
            this.permissionSets = empty;
        } else {
            this.permissionSets = permissionSets;
        }
        if ((seenFields & 2) == 0) {
            this.allCameraPermissionSets = empty;
        } else {
            this.allCameraPermissionSets = allCameraPermissionSets;
        }
        if ((seenFields & 4) == 0) {
            this.cameraPermissionSets = MapsKt.emptyMap();
        } else {
            this.cameraPermissionSets = cameraPermissionSets;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceLoginInfoDto)) {
            return false;
        } else {
            DeviceLoginInfoDto that = (DeviceLoginInfoDto)other;
            if (!Intrinsics.areEqual(this.permissionSets, that.permissionSets)) {
                return false;
            } else if (!Intrinsics.areEqual(this.allCameraPermissionSets, that.allCameraPermissionSets)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cameraPermissionSets, that.cameraPermissionSets);
            }
        }
    }

    @Override
    public final int hashCode() {

        // Folds the three field hashes with multiplier 31 in the same order that equals compares
        // them, so equal instances produce equal hashes.
        int result = this.permissionSets.hashCode();
        result = 31 * result + this.allCameraPermissionSets.hashCode();
        result = 31 * result + this.cameraPermissionSets.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DeviceLoginInfoDto(permissionSets=" + this.permissionSets + ", allCameraPermissionSets=" + this.allCameraPermissionSets + ", cameraPermissionSets=" + this.cameraPermissionSets + ")";
    }

    public final DevicePermissions toDevicePermissions() {
        Intrinsics.checkNotNullParameter(this.permissionSets, "permissionSets");
        Intrinsics.checkNotNullParameter(this.allCameraPermissionSets, "allCameraPermissionSets");
        Intrinsics.checkNotNullParameter(this.cameraPermissionSets, "cameraPermissionSets");
        // toSet drops duplicates and keeps first-seen order, so a list of a, a, b becomes the set
        // a, b.
        Set permissionSets0 = CollectionsKt.toSet(this.permissionSets);
        Set allCameraPermissionSets0 = CollectionsKt.toSet(this.allCameraPermissionSets);
        Map cameraPermissionSets0 = this.cameraPermissionSets;
        // The map is rebuilt rather than reused because each value must change from a list to a
        // set. Sizing it from the source count avoids rehashing during the copy, and insertion
        // order follows the source map.
        Map destination = new LinkedHashMap(MapsKt.mapCapacity(cameraPermissionSets0.size()));
        Iterator iterator = cameraPermissionSets0.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            destination.put(entry.getKey(), CollectionsKt.toSet((Iterable) entry.getValue()));
        }

        cameraPermissionSets0 = destination;
        return new DevicePermissions(permissionSets0, allCameraPermissionSets0, cameraPermissionSets0);
    }

    static {
        // Initialize childSerializers with actual serializer instances
        childSerializers = new KSerializer[]{
                new ArrayListSerializer(StringSerializer.INSTANCE),
                new ArrayListSerializer(StringSerializer.INSTANCE),
                new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE))
        };
    }
    /**
     * Indexes 0 and 1 read lists of strings, and index 2 reads a map from string keys to string
     * lists. These positions must line up with the element indexes used by
     * DeviceLoginInfoDtoSerializer.
     */
    public static final KSerializer[] childSerializers;
}
