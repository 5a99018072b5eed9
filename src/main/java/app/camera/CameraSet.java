/*
 * Wraps an insertion-ordered set of cameras as a Parcelable and picks out the ones that record.
 * The parcel holds the element count followed by each camera written with writeParcelable. CREATOR
 * reads them back in the same order into a new LinkedHashSet, so iteration order survives the
 * round trip.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CameraSet implements Parcelable {

    public static final Parcelable.Creator<CameraSet> CREATOR = new Parcelable.Creator<CameraSet>() {
        @Override
        public CameraSet createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            LinkedHashSet set = new LinkedHashSet(size);
            for (int index = 0; index != size; index++) {
                set.add(parcel.readParcelable(CameraSet.class.getClassLoader()));
            }
            return new CameraSet(set);
        }

        @Override
        public CameraSet[] newArray(int size) {
            return new CameraSet[size];
        }
    };

    public final LinkedHashSet cameras;

    public CameraSet() {
        this(new LinkedHashSet());
    }

    public CameraSet(LinkedHashSet cameras) {
        this.cameras = cameras;
    }

    /**
     * Keeps a camera, in set order, when its recording type is not None and its service state is
     * not Archived. At least one of its streams must also have a logical name other than Undefined
     * that appears in LogicalName.defaultPriority. Returns a new list and leaves the set itself
     * unchanged.
     */
    public final ArrayList getRecordedCameras() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.cameras.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            CameraSource cameraSource = (CameraSource) next;
            // Throws NullPointerException for a null element before the cast.
            cameraSource.getClass();
            CameraDevice device = (CameraDevice) cameraSource;
            StreamEntry found = null;
            // The label lets the inner match leave both loops at once on the first qualifying
            // stream.
            search:
            for (Object item : device.streams) {
                StreamEntry streamEntry = (StreamEntry) item;
                if (streamEntry.logicalName != LogicalName.Undefined) {
                    for (LogicalName name : LogicalName.defaultPriority) {
                        if (name == streamEntry.logicalName) {
                            found = streamEntry;
                            break search;
                        }
                    }
                }
            }
            if (device.recordingType != RecordingType.None && found != null
                    && device.serviceState != ServiceState.Archived) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        Set set = this.cameras;
        dest.writeInt(set.size());
        Iterator ti = set.iterator();
        while (ti.hasNext()) {
            Parcelable parcelable = (Parcelable) ti.next();
            dest.writeParcelable(parcelable, flags);
        }
    }

}
