/*
 * Parcelable holder for an insertion-ordered set of SensorInfo records. writeToParcel writes the
 * element count and then each sensor through SensorInfo's own writer. CREATOR reads that count and
 * rebuilds exactly that many sensors into a new LinkedHashSet, so iteration order survives the
 * round trip.
 */
package app.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SensorSet implements Parcelable {
    public static final Parcelable.Creator<SensorSet> CREATOR = new Parcelable.Creator<SensorSet>() {
        public SensorSet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The leading int is the count from writeToParcel and also serves as the new set's
            // initial capacity.
            int size = parcel.readInt();
            LinkedHashSet set = new LinkedHashSet<>(size);
            for (int index = 0; index != size; index++) {
                set.add(SensorInfo.CREATOR.createFromParcel(parcel));
            }
            return new SensorSet(set);
        }

        public SensorSet[] newArray(int size) {
            return new SensorSet[size];
        }
    };
    public final LinkedHashSet sensors;

    /**
     * Starts with an empty, mutable set.
     */
    public SensorSet() {
        this(new LinkedHashSet());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        Set set = this.sensors;
        dest.writeInt(set.size());
        Iterator it = set.iterator();
        // Each element is written as a SensorInfo, the only type CREATOR reads back.
        while (it.hasNext()) {
            ((SensorInfo) it.next()).writeToParcel(dest, flags);
        }
    }

    public SensorSet(LinkedHashSet sensors) {
        this.sensors = sensors;
    }
}
