package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The devices are kept in insertion order, and the parcel writes them in that same order.
 */
public final class DeviceSet implements Parcelable {
    public static final Parcelable.Creator<DeviceSet> CREATOR = new Parcelable.Creator<DeviceSet>() {
        @Override
        public DeviceSet createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            LinkedHashSet set = new LinkedHashSet(size);
            for (int index = 0; index != size; index++) {
                set.add(parcel.readParcelable(DeviceSet.class.getClassLoader()));
            }
            return new DeviceSet(set);
        }

        @Override
        public DeviceSet[] newArray(int size) {
            return new DeviceSet[size];
        }
    };
    public final LinkedHashSet devices;

    public DeviceSet() {
        this(new LinkedHashSet());
    }

    /**
     * Matching entries are removed first and the incoming ones added afterwards, so each incoming
     * device replaces any older copy and ends up at the tail.
     */
    public final void mergeFrom(DeviceSet deviceSet) {
        Intrinsics.checkNotNullParameter(deviceSet, "devices");
        LinkedHashSet linkedHashSet = this.devices;
        // A copy of the source set is taken before anything is removed, so merging a set into
        // itself neither loses its devices nor iterates over the set being changed.
        List incomingDevices = CollectionsKt.toList(deviceSet.devices);
        // A device matches when an incoming one has the same device id (devices have no equals).
        linkedHashSet.removeIf(existing -> CollectionsKt.any(incomingDevices,
                incoming -> ((Device) incoming).getDeviceId().equals(((Device) existing).getDeviceId())));
        linkedHashSet.addAll(incomingDevices);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        LinkedHashSet linkedHashSet = this.devices;
        // The count goes first so the reader knows how many parcelables follow.
        parcel.writeInt(linkedHashSet.size());
        Iterator iterator = linkedHashSet.iterator();
        while (iterator.hasNext()) {
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }

    public DeviceSet(LinkedHashSet linkedHashSet) {
        this.devices = linkedHashSet;
    }
}
