package app.sensor;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Intrinsics;

import app.util.ParcelCreator;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Parcelable holder for an insertion-ordered set of sensors; duplicates collapse by SensorInfo
 * equality.
 */
public final class SensorSet implements Parcelable {
    public static final Parcelable.Creator<SensorSet> CREATOR = new ParcelCreator(6);
    public final LinkedHashSet sensors;

    public SensorSet() {
        this(new LinkedHashSet());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        Set set = this.sensors;
        // The count is written first so a reader knows how many sensor records follow.
        dest.writeInt(set.size());
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((SensorInfo) it.next()).writeToParcel(dest, flags);
        }
    }

    public SensorSet(LinkedHashSet sensors) {
        this.sensors = sensors;
    }
}
