/*
 * Describes one camera as a Parcelable value so it can be passed between Android components.
 * writeToParcel flattens every field in a fixed order, and CREATOR rebuilds an instance by reading
 * that same order back. Nullable values (sortIndex, defaultStream) are preceded by a 0/1 presence
 * flag. Enums travel as their constant names, booleans as 1/0 ints, and the stream list as a count
 * followed by each entry. Ordering, equality and stream lookup live in CameraItem, which reads
 * these fields directly.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import app.device.Device;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDevice extends CameraItem {

    /**
     * Reads must mirror writeToParcel step for step. Adding, removing or reordering a field on one
     * side only shifts every later read and corrupts the rest of the object.
     */
    public static final Parcelable.Creator<CameraDevice> CREATOR = new Parcelable.Creator<CameraDevice>() {
        @Override
        public CameraDevice createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String id = parcel.readString();
            // valueOf throws IllegalArgumentException if the written name matches no constant of
            // the current enum, for example after a constant is renamed.
            ServiceState serviceState = ServiceState.valueOf(parcel.readString());
            int count = parcel.readInt();
            ArrayList streams = new ArrayList(count);
            // Reads exactly count entries, and each StreamEntry consumes two strings from the
            // parcel.
            for (int index = 0; index != count; index++) {
                streams.add(StreamEntry.CREATOR.createFromParcel(parcel));
            }
            // The first int is the presence flag: 0 gives null without reading further, and
            // otherwise the next int is the value. For example, flag 1 followed by 7 yields
            // sortIndex 7.
            Integer sortIndex = parcel.readInt() == 0 ? null : parcel.readInt();
            RecordingType recordingType = RecordingType.valueOf(parcel.readString());
            boolean recordingEnabled = parcel.readInt() != 0;
            boolean motionEnabled = parcel.readInt() != 0;
            boolean soundEnabled = parcel.readInt() != 0;
            // The Device is read with this class's loader so that its own creator can be found.
            Device device = parcel.readParcelable(CameraDevice.class.getClassLoader());
            CameraDeviceType cameraType = CameraDeviceType.valueOf(parcel.readString());
            String encodedId = parcel.readString();
            String deviceId = parcel.readString();
            DeviceType deviceType = DeviceType.valueOf(parcel.readString());
            String groupId = parcel.readString();
            // Uses the same presence-flag scheme as sortIndex: 0 means no default stream,
            // otherwise a full StreamEntry follows.
            StreamEntry defaultStream = parcel.readInt() == 0 ? null : StreamEntry.CREATOR.createFromParcel(parcel);
            // The set was written with writeSerializable and comes back through Java
            // serialization; the cast assumes a TreeSet was written.
            TreeSet recordingDays = (TreeSet) parcel.readSerializable();
            return new CameraDevice(name, id, serviceState, streams, sortIndex, recordingType, recordingEnabled, motionEnabled,
                    soundEnabled, device, cameraType, encodedId, deviceId, deviceType, groupId, defaultStream, recordingDays);
        }

        @Override
        public CameraDevice[] newArray(int size) {
            return new CameraDevice[size];
        }
    };

    public final ServiceState serviceState;

    public final ArrayList<StreamEntry> streams;

    public final Integer sortIndex;

    public final RecordingType recordingType;

    public final boolean recordingEnabled;

    public final boolean motionEnabled;

    public final boolean soundEnabled;

    public final Device device;

    public final CameraDeviceType cameraType;

    public final String encodedId;

    public final String deviceId;

    public final DeviceType deviceType;

    public final String groupId;

    /**
     * The only mutable field; every other property is fixed at construction.
     */
    public StreamEntry defaultStream;

    public final TreeSet recordingDays;
    public final String name;
    public final String id;

    /**
     * Rejects null for name, id, the enum values, device, the three id strings and recordingDays.
     * streams, sortIndex, groupId and defaultStream are stored unchecked, so sortIndex and
     * defaultStream may be null, which writeToParcel handles with its presence flags.
     */
    public CameraDevice(String name, String id, ServiceState serviceState, ArrayList streams, Integer sortIndex,
               RecordingType recordingType, boolean recordingEnabled, boolean motionEnabled, boolean soundEnabled, Device device,
               CameraDeviceType cameraDeviceType, String encodedId, String deviceId, DeviceType deviceType, String groupId,
               StreamEntry defaultStream, TreeSet recordingDays) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(serviceState, "serviceState");
        Intrinsics.checkNotNullParameter(recordingType, "recordingType");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(cameraDeviceType, "cameraDeviceType");
        Intrinsics.checkNotNullParameter(encodedId, "encodedId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(recordingDays, "recordingDays");
        this.name = name;
        this.id = id;
        this.serviceState = serviceState;
        this.streams = streams;
        this.sortIndex = sortIndex;
        this.recordingType = recordingType;
        this.recordingEnabled = recordingEnabled;
        this.motionEnabled = motionEnabled;
        this.soundEnabled = soundEnabled;
        this.device = device;
        this.cameraType = cameraDeviceType;
        this.encodedId = encodedId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.groupId = groupId;
        this.defaultStream = defaultStream;
        this.recordingDays = recordingDays;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.name);
        dest.writeString(this.id);
        // Enums are written by name(), which CREATOR turns back into constants with valueOf.
        dest.writeString(this.serviceState.name());
        ArrayList arrayList = this.streams;
        // The count precedes the entries so that CREATOR knows how many StreamEntry records to
        // read.
        dest.writeInt(arrayList.size());
        Iterator arrayListIterator = arrayList.iterator();
        while (arrayListIterator.hasNext()) {
            ((StreamEntry) arrayListIterator.next()).writeToParcel(dest, flags);
        }
        Integer num = this.sortIndex;
        // Writes a 0 flag for null, or 1 followed by the value; CREATOR reads the flag first.
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        dest.writeString(this.recordingType.name());
        // Booleans are encoded as 1 or 0, and CREATOR treats any non-zero int as true.
        dest.writeInt(this.recordingEnabled ? 1 : 0);
        dest.writeInt(this.motionEnabled ? 1 : 0);
        dest.writeInt(this.soundEnabled ? 1 : 0);
        dest.writeParcelable(this.device, flags);
        dest.writeString(this.cameraType.name());
        dest.writeString(this.encodedId);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceType.name());
        dest.writeString(this.groupId);
        StreamEntry streamEntry = this.defaultStream;
        if (streamEntry == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            streamEntry.writeToParcel(dest, flags);
        }
        // Written last, to match the last read in CREATOR.
        dest.writeSerializable(this.recordingDays);
    }

}
