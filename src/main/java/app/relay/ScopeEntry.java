/*
 * Carries one relay entry as four strings: id, name, deviceId and cameraId. Equality, hashing and
 * toString use all four fields and accept nulls through Objects, so two entries match only when
 * every field matches. That is what lets a LinkedHashSet of entries drop duplicates. writeToParcel
 * and CREATOR write and read the fields in one fixed order, and the two must stay in step.
 */
package app.relay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A relay of a location: its id and name, the device that switches it and the camera that shows
 * it (either may be null). Parcelled as four strings in this order.
 */
public final class ScopeEntry implements Parcelable {
    public static final Parcelable.Creator<ScopeEntry> CREATOR = new Parcelable.Creator<ScopeEntry>() {
        @Override
        public ScopeEntry createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads come back as id, name,
            // deviceId, cameraId, matching writeToParcel; a null written is read back as null.
            return new ScopeEntry(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ScopeEntry[] newArray(int size) {
            return new ScopeEntry[size];
        }
    };
    public final String id;
    public final String name;
    public final String deviceId;
    public final String cameraId;

    public ScopeEntry(String id, String name, String deviceId, String cameraId) {
        this.id = id;
        this.name = name;
        this.deviceId = deviceId;
        this.cameraId = cameraId;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ScopeEntry)) {
            return false;
        }
        ScopeEntry other = (ScopeEntry) obj;
        return Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(deviceId, other.deviceId) && Objects.equals(cameraId, other.cameraId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, deviceId, cameraId);
    }

    @Override
    public String toString() {
        return "ScopeEntry(id=" + id + ", name=" + name + ", deviceId=" + deviceId + ", cameraId=" + cameraId + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(deviceId);
        dest.writeString(cameraId);
    }
}
