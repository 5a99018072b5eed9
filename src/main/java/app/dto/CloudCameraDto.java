/*
 * Holds one camera record decoded by its serializer and turns it into a CameraDevice bound to a
 * device at a given Site. The constructor takes a presence bitmask from the decoder. It rejects
 * input that lacks any of the first eight fields and fills the eight optional ones with null or
 * false when they are absent. toModel rebuilds the stream list from cameraStreams and appends
 * extra entries for the recording and event streams through addStreamType. It then maps the string
 * codes to enum values, with Undefined or None as fallbacks, and finds the owning device by
 * matching deviceId against each device's tenant id. equals, hashCode and toString cover all
 * sixteen fields in declaration order.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.camera.CameraDevice;
import app.camera.CameraDeviceType;
import app.camera.DeviceType;
import app.camera.RecordingType;
import app.camera.ServiceState;
import app.camera.StreamEntry;
import app.camera.LogicalName;
import app.connect.Site;
import app.device.CloudDevice;
import app.device.Device;
import app.device.DeviceSet;
import common.Logger;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class CloudCameraDto {
    /**
     * name through sortOrder are the eight fields whose presence bits must all be set, so after
     * construction they hold the decoded values rather than defaults.
     */
    public final String name;
    public final String uniqueId;
    public final String encodedId;
    public final String deviceId;
    public final String deviceType;
    public final String serviceState;
    /**
     * Streams in the order the server listed them; toModel turns each into a StreamEntry in that
     * order and may then append more entries.
     */
    public final List<CameraStreamDto> cameraStreams;
    public final int sortOrder;
    /**
     * recordingType and the fields after it are optional: when absent from the input, string
     * fields become null and the three flags become false.
     */
    public final String recordingType;
    /**
     * eventStream and recordingStream name streams expected in cameraStreams; toModel adds an
     * extra Event or Default entry only when a stream with that exact name exists.
     */
    public final String eventStream;
    public final String recordingStream;
    public final boolean ptzEnabled;
    public final boolean audioEnabled;
    public final boolean backChannelEnabled;
    public final String thumbnailUrl;
    public final String cameraDeviceType;
    /**
     * One slot per field in declaration order, sixteen in all; only index 6, for cameraStreams,
     * holds a serializer, a list serializer over CameraStreamDtoSerializer.INSTANCE.
     */
    public static final KSerializer[] childSerializersRaw = {null, null, null, null, null, null,
            new ArrayListSerializer(CameraStreamDtoSerializer.INSTANCE), null, null, null, null, null, null, null, null, null};
    public static final CloudCameraDtoCompanion Companion = new CloudCameraDtoCompanion();
    public static final Logger log = new Logger(CloudCameraDto.class.getSimpleName(), 0);

    /**
     * Bit i of seen1 stands for field i in declaration order, so mask 255 covers the required
     * fields and bits 8 to 15 the optional ones. Example: seen1 = 0x0AFF passes the check and
     * keeps eventStream (512) and ptzEnabled (2048). recordingType, recordingStream, audioEnabled,
     * backChannelEnabled, thumbnailUrl and cameraDeviceType fall back to null or false, whatever
     * arguments were passed.
     */
    public CloudCameraDto(
            final int seen1, final String name, final String uniqueId, final String encodedId, final String deviceId, final String deviceType, final String serviceState,
            final List<CameraStreamDto> cameraStreams, final int sortOrder, final String recordingType, final String eventStream, final String recordingStream,
            final boolean ptzEnabled, final boolean audioEnabled, final boolean backChannelEnabled, final String thumbnailUrl, final String cameraDeviceType
    ) {
        // Each bit of seen1 marks a field present in the decoded input; the first eight are required.
        if(255 != (seen1 & 255)) {
            // Raises a missing-field exception built from seen1, the required mask 255 and the
            // serializer's descriptor, which supplies the field names.
            PluginExceptionsKt.throwMissingFieldException(seen1, 255, CloudCameraDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.name = name;
        this.uniqueId = uniqueId;
        this.encodedId = encodedId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.serviceState = serviceState;
        this.cameraStreams = cameraStreams;
        this.sortOrder = sortOrder;
        // Bit 8 (256) belongs to recordingType, and each following field takes the next doubled
        // bit, up to 32768 for cameraDeviceType.
        if((seen1 & 256) == 0){
            this.recordingType = null;
        } else {
            this.recordingType = recordingType;
        }
        if((seen1 & 512) == 0){
            this.eventStream = null;
        } else {
            this.eventStream = eventStream;
        }
        if((seen1 & 1024) == 0){
            this.recordingStream = null;
        } else {
            this.recordingStream = recordingStream;
        }
        if((seen1 & 2048) == 0){
            // An absent flag takes false even if the ptzEnabled argument is true, so callers must
            // set the bit for the value to count.
            this.ptzEnabled = false;
        } else {
            this.ptzEnabled = ptzEnabled;
        }
        if((seen1 & 4096) == 0){
            this.audioEnabled = false;
        } else {
            this.audioEnabled = audioEnabled;
        }
        if((seen1 & 8192) == 0){
            this.backChannelEnabled = false;
        } else {
            this.backChannelEnabled = backChannelEnabled;
        }
        if((seen1 & 16384) == 0){
            this.thumbnailUrl = null;
        } else {
            this.thumbnailUrl = thumbnailUrl;
        }
        if((seen1 & 32768) == 0){
            this.cameraDeviceType = null;
        } else {
            this.cameraDeviceType = cameraDeviceType;
        }
    }

    /**
     * Appends a second entry carrying the same stream name but tagged with streamType, provided a
     * stream named exactly stream is already in the list; the original entry stays where it was. A
     * null stream or a name not in the list leaves the list unchanged, and only the first match is
     * copied. Example: [(Undefined, "a")] with stream "a" and Default becomes [(Undefined, "a"),
     * (Default, "a")].
     */
    public static void addStreamType(final ArrayList<StreamEntry> streams, final String stream, final LogicalName streamType) {
        if(stream != null) {
            StreamEntry found = null;
            for(StreamEntry entry : streams) {
                if(Intrinsics.areEqual(entry.streamName, stream)) {
                    found = entry;
                    break;
                }
            }
            // The add happens after the loop has ended, so the list is not changed while it is
            // being iterated.
            if(found != null) {
                streams.add(new StreamEntry(streamType, found.streamName));
            }
        }
    }

    /**
     * Returns null when no device at location has a tenant id equal to deviceId. Otherwise it
     * returns a CameraDevice that carries the converted streams, the enum-mapped codes and the
     * matched device.
     */
    public final CameraDevice toModel(final Site location) {
        List<CameraStreamDto> streams = cameraStreams;
        // Sizes the list to the number of streams; collectionSizeOrDefault uses 10 only when the
        // size of the iterable is unknown.
        ArrayList<StreamEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(streams, 10));
        for(CameraStreamDto stream : streams) {
            String streamName = stream.streamName;
            // Unknown or missing logical names map to LogicalName.Undefined instead of failing.
            LogicalName streamType = (LogicalName) LogicalName.byValue.get(stream.logicalName);
            if(streamType == null) {
                streamType = LogicalName.Undefined;
            }
            entries.add(new StreamEntry(streamType, streamName));
        }
        // toMutableList copies entries into a new ArrayList, which this cast relies on;
        // addStreamType then appends to that copy.
        ArrayList<StreamEntry> streamEntries = (ArrayList<StreamEntry>) CollectionsKt.toMutableList(entries);
        // The recording stream is handled before the event stream, so when both are present their
        // Default entry precedes their Event entry at the end of the list.
        addStreamType(streamEntries, recordingStream, LogicalName.Default);
        addStreamType(streamEntries, eventStream, LogicalName.Event);
        RecordingType recordingType1;
        // A missing recordingType and an unrecognised one both end up as RecordingType.None.
        if(recordingType != null) {
            recordingType1 = (RecordingType) RecordingType.byValue.get(recordingType);
            if(recordingType1 == null) {
                recordingType1 = RecordingType.None;
            }
        } else {
            recordingType1 = RecordingType.None;
        }
        DeviceSet deviceSet = location.devices;
        String deviceId = this.deviceId;
        // Linear search over the location's devices: the first device whose tenant id equals
        // deviceId wins, and reaching the end leaves element null.
        Iterator iterator = deviceSet.devices.iterator();
        Object element;
        do {
            if(!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while(!Intrinsics.areEqual(((Device) element).getTenantId(), deviceId));
        CloudDevice device = (CloudDevice) element;
        if(device == null) {
            // No device at this location carries the camera's device id.
            return null;
        }
        ServiceState serviceState1;
        // valueOf needs the exact enum constant name, case included; any other name becomes
        // ServiceState.Undefined.
        try {
            serviceState1 = ServiceState.valueOf(serviceState);
        } catch(IllegalArgumentException e) {
            serviceState1 = ServiceState.Undefined;
        }
        // deviceType and cameraDeviceType go through their byValue maps rather than enum names,
        // and any code missing from a map becomes Undefined.
        DeviceType deviceType1 = (DeviceType) DeviceType.byValue.get(deviceType);
        if(deviceType1 == null) {
            deviceType1 = DeviceType.Undefined;
        }
        CameraDeviceType cameraDeviceType1 = (CameraDeviceType) CameraDeviceType.byValue.get(cameraDeviceType);
        if(cameraDeviceType1 == null) {
            cameraDeviceType1 = CameraDeviceType.Undefined;
        }
        // sortOrder is boxed for the model, and encodedId, deviceId and thumbnailUrl are passed
        // through unchanged next to the matched device.
        return new CameraDevice(name, uniqueId, serviceState1, streamEntries, Integer.valueOf(sortOrder), recordingType1, ptzEnabled, audioEnabled, backChannelEnabled, device, cameraDeviceType1, encodedId, deviceId, deviceType1, thumbnailUrl, null, new TreeSet<>());
    }

    @Override
    public final String toString() {
        // Writes every field in declaration order as CloudCameraDto(name=..., ...); StringBuilder
        // prints null fields as null.
        StringBuilder builder = new StringBuilder("CloudCameraDto(name=").append(this.name).append(", uniqueId=").append(this.uniqueId).append(", encodedId=");
        builder.append(this.encodedId).append(", deviceId=").append(this.deviceId).append(", deviceType=");
        builder.append(this.deviceType).append(", serviceState=").append(this.serviceState).append(", cameraStreams=");
        builder.append(this.cameraStreams);
        builder.append(", sortOrder=");
        builder.append(this.sortOrder);
        builder.append(", recordingType=");
        builder.append(this.recordingType).append(", eventStream=").append(this.eventStream).append(", recordingStream=");
        return builder.append(this.recordingStream).append(", ptzEnabled=").append(this.ptzEnabled).append(", audioEnabled=").append(this.audioEnabled)
                .append(", backChannelEnabled=").append(this.backChannelEnabled).append(", thumbnailUrl=").append(this.thumbnailUrl)
                .append(", cameraDeviceType=").append(this.cameraDeviceType).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Adds each field's hash in declaration order and multiplies by 31 after each step; it
        // uses the same sixteen fields as equals, so equal objects hash alike.
        int result = this.name.hashCode() * 31;
        result = (result + this.uniqueId.hashCode()) * 31;
        result = (result + this.encodedId.hashCode()) * 31;
        result = (result + this.deviceId.hashCode()) * 31;
        result = (result + this.deviceType.hashCode()) * 31;
        result = (result + this.serviceState.hashCode()) * 31;
        result = (this.cameraStreams.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.sortOrder)) * 31;
        String value = this.recordingType;
        // Optional string fields count as 0 when null.
        result = (result + (value == null?0:value.hashCode())) * 31;
        value = this.eventStream;
        result = (result + (value == null?0:value.hashCode())) * 31;
        value = this.recordingStream;
        result = (result + (value == null?0:value.hashCode())) * 31;
        result = (result + Boolean.hashCode(this.ptzEnabled)) * 31;
        result = (result + Boolean.hashCode(this.audioEnabled)) * 31;
        result = (result + Boolean.hashCode(this.backChannelEnabled)) * 31;
        value = this.thumbnailUrl;
        result = (result + (value == null?0:value.hashCode())) * 31;
        value = this.cameraDeviceType;
        return result + (value != null?value.hashCode():0);
    }

    @Override
    public final boolean equals(final Object other) {
        // Compares fields in declaration order and returns false at the first difference. areEqual
        // treats two nulls as equal, and primitive fields are compared with !=.
        if(this == other) {
            return true;
        } else if(!(other instanceof CloudCameraDto)) {
            return false;
        } else {
            CloudCameraDto that = (CloudCameraDto)other;
            if(!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if(!Intrinsics.areEqual(this.uniqueId, that.uniqueId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.encodedId, that.encodedId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.deviceType, that.deviceType)) {
                return false;
            } else if(!Intrinsics.areEqual(this.serviceState, that.serviceState)) {
                return false;
            } else if(!Intrinsics.areEqual(this.cameraStreams, that.cameraStreams)) {
                return false;
            } else if(this.sortOrder != that.sortOrder) {
                return false;
            } else if(!Intrinsics.areEqual(this.recordingType, that.recordingType)) {
                return false;
            } else if(!Intrinsics.areEqual(this.eventStream, that.eventStream)) {
                return false;
            } else if(!Intrinsics.areEqual(this.recordingStream, that.recordingStream)) {
                return false;
            } else if(this.ptzEnabled != that.ptzEnabled) {
                return false;
            } else if(this.audioEnabled != that.audioEnabled) {
                return false;
            } else if(this.backChannelEnabled != that.backChannelEnabled) {
                return false;
            } else if(!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cameraDeviceType, that.cameraDeviceType);
            }
        }
    }
}
