/*
 * Sensor record with a required id and name and an optional camera id, parent id, address and
 * image offset, compared by value and able to cross an Android Parcel. writeToParcel emits the
 * four strings and then each nullable integer as a flag int followed, when present, by its value.
 * CREATOR reads the same sequence back to rebuild an equal instance. equals and hashCode both
 * cover all six fields.
 */
package app.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import model.Identifiable;

public final class SensorInfo implements Parcelable, Identifiable {
    /**
     * Reading must follow the same field order that writeToParcel uses.
     */
    public static final Parcelable.Creator<SensorInfo> CREATOR = new Parcelable.Creator<SensorInfo>() {
        public SensorInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the strings arrive as id, name, cameraId,
            // parentId. Each Integer starts with its flag: a 0 gives null and reads no value, and
            // any other flag boxes the next int, so an address written as the pair 1, 7 comes back
            // as 7.
            return new SensorInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        public SensorInfo[] newArray(int size) {
            return new SensorInfo[size];
        }
    };
    public final Integer address;
    public final String cameraId;
    public final String id;
    public final Integer imageOffset;
    public final String name;
    public final String parentId;

    /**
     * Only id and name are checked for null; the other four fields may be null.
     */
    public SensorInfo(String id, String name, String cameraId, String parentId, Integer address, Integer imageOffset) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.cameraId = cameraId;
        this.parentId = parentId;
        this.address = address;
        this.imageOffset = imageOffset;
    }

    /**
     * No special contents such as file descriptors are written, so the bitmask is 0.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorInfo)) {
            return false;
        }
        SensorInfo sensorInfo = (SensorInfo) obj;
        // All six fields must match; Intrinsics.areEqual treats two nulls as equal, so optional
        // fields that are both absent do not break equality.
        if (Intrinsics.areEqual(this.id, sensorInfo.id) && Intrinsics.areEqual(this.name, sensorInfo.name) && Intrinsics.areEqual(this.cameraId, sensorInfo.cameraId) && Intrinsics.areEqual(this.parentId, sensorInfo.parentId) && Intrinsics.areEqual(this.address, sensorInfo.address) && Intrinsics.areEqual(this.imageOffset, sensorInfo.imageOffset)) {
            return true;
        }
        return false;
    }

    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order equals compares them, and each null
        // field adds 0; with all four optional fields null the result is
        // (idHash*31+nameHash)*31^4, wrapping on int overflow.
        int nameHash = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        String cameraId = this.cameraId;
        int cameraIdHash = (nameHash + (cameraId == null ? 0 : cameraId.hashCode())) * 31;
        String parentId = this.parentId;
        int parentIdHash = (cameraIdHash + (parentId == null ? 0 : parentId.hashCode())) * 31;
        Integer address = this.address;
        int addressHash = (parentIdHash + (address == null ? 0 : address.hashCode())) * 31;
        Integer imageOffset = this.imageOffset;
        return addressHash + (imageOffset != null ? imageOffset.hashCode() : 0);
    }

    public final String toString() {
        String id = this.id;
        String name = this.name;
        String cameraId = this.cameraId;
        String parentId = this.parentId;
        Integer address = this.address;
        Integer imageOffset = this.imageOffset;
        // StringBuilder prints a null field as the text null, so absent optional values still
        // appear in the output.
        StringBuilder builder = new StringBuilder("Sensor(id=").append(id).append(", name=").append(name).append(", cameraId=");
        builder.append(cameraId).append(", parentId=").append(parentId).append(", address=");
        builder.append(address);
        builder.append(", imageOffset=");
        builder.append(imageOffset);
        builder.append(")");
        return builder.toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cameraId);
        dest.writeString(this.parentId);
        // Nullable integers are written as a presence flag followed by the value
        if (this.address == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Unboxing cannot meet null here because the null case took the branch above.
            dest.writeInt(this.address);
        }
        if (this.imageOffset == null) {
            dest.writeInt(0);
            // Returning right after the 0 flag writes no value, matching the reader, which also
            // reads no value after a 0.
            return;
        }
        dest.writeInt(1);
        dest.writeInt(this.imageOffset);
    }
}
