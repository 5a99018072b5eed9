package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.PredicateAdapter;
import lambdas.DispatchingLambda;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The devices are kept in insertion order, and the parcel writes them in that same order.
 */
public final class DeviceSet implements Parcelable {
    public static final Parcelable.Creator<DeviceSet> CREATOR = new unnamed.ParcelableCreators(6);
    public final LinkedHashSet devices;

    public DeviceSet() {
        this(new LinkedHashSet());
    }

    /**
     * Matching entries are removed first and the incoming ones added afterwards, so each incoming
     * device replaces any older copy and ends up at the tail.
     */
    public final void mergeFrom(DeviceSet deviceSet) {
        bc.k_2.e(deviceSet, "devices");
        DispatchingLambda dispatchingLambda = new DispatchingLambda(deviceSet, 1);
        PredicateAdapter predicateAdapter = new PredicateAdapter(dispatchingLambda, 1);
        LinkedHashSet linkedHashSet = this.devices;
        linkedHashSet.removeIf(predicateAdapter);
        // A copy of the source set is added, not the set itself, so merging a set into itself does
        // not iterate over the set being changed.
        linkedHashSet.addAll(nb.n_2.L0(deviceSet.devices));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        bc.k_2.e(parcel, "dest");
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
