package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import app.device.Device;
import unnamed.ParcelCreator;

/**
 * The field order in writeToParcel is the wire format, so the reading creator must follow it field
 * for field.
 */
public final class CameraDevice extends CameraItem {

    public static final Parcelable.Creator<CameraDevice> CREATOR = new ParcelCreator(3);

    public final ServiceState serviceState;

    /**
     * The constructor does not check streams for null, but other methods call size() on it and it
     * will fail there if null.
     */
    public final ArrayList streams;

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

    public StreamEntry defaultStream;

    public final TreeSet recordingDays;
    public final String name;
    public final String id;

    public CameraDevice(String name, String id, ServiceState serviceState, ArrayList streams, Integer sortIndex,
               RecordingType recordingType, boolean recordingEnabled, boolean motionEnabled, boolean soundEnabled, Device device,
               CameraDeviceType cameraDeviceType, String encodedId, String deviceId, DeviceType deviceType, String groupId,
               StreamEntry defaultStream, TreeSet recordingDays) {
        bc.k_2.e(name, "name");
        bc.k_2.e(id, "id");
        bc.k_2.e(serviceState, "serviceState");
        bc.k_2.e(recordingType, "recordingType");
        bc.k_2.e(device, "device");
        bc.k_2.e(cameraDeviceType, "cameraDeviceType");
        bc.k_2.e(encodedId, "encodedId");
        bc.k_2.e(deviceId, "deviceId");
        bc.k_2.e(deviceType, "deviceType");
        bc.k_2.e(recordingDays, "recordingDays");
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
        return 0;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        bc.k_2.e(dest, "dest");
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.serviceState.name());
        ArrayList arrayList = this.streams;
        dest.writeInt(arrayList.size());
        Iterator arrayListIterator = arrayList.iterator();
        while (arrayListIterator.hasNext()) {
            ((StreamEntry) arrayListIterator.next()).writeToParcel(dest, flags);
        }
        // A nullable value is written as a 0 or 1 flag, followed by the value only when the flag
        // is 1.
        Integer num = this.sortIndex;
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        dest.writeString(this.recordingType.name());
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
        // The TreeSet is written with Java serialization, so its elements must be Serializable.
        dest.writeSerializable(this.recordingDays);
    }

}
