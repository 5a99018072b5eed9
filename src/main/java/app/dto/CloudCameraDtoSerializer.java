/*
 * Converts CloudCameraDto to and from kotlinx.serialization formats using a sixteen-element
 * descriptor, with the first eight elements required and the last eight optional. serialize writes
 * the required elements unconditionally. It writes an optional element only when the encoder asks
 * for defaults or the value is non-null or true. deserialize loops over the indices the decoder
 * reports, keeps the latest value per field and sets one bit per seen index. The mask and all
 * sixteen values then go to the CloudCameraDto constructor, so that class decides what a missing
 * element means.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class CloudCameraDtoSerializer implements GeneratedSerializer {
    public static final CloudCameraDtoSerializer instance = new CloudCameraDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 16 must equal the number of addElement calls. The order of those calls fixes
        // the indices used in serialize, deserialize and childSerializers. The second addElement
        // argument marks an element optional.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.CloudCameraDto", instance, 16);
        serialDesc.addElement("name", false);
        serialDesc.addElement("uniqueId", false);
        serialDesc.addElement("encodedId", false);
        serialDesc.addElement("deviceId", false);
        serialDesc.addElement("deviceType", false);
        serialDesc.addElement("serviceState", false);
        serialDesc.addElement("cameraStreams", false);
        serialDesc.addElement("sortOrder", false);
        // Elements 8 to 15 are optional, so their bits, 256 through 32768, may stay clear in a
        // decoded mask.
        serialDesc.addElement("recordingType", true);
        serialDesc.addElement("eventStream", true);
        serialDesc.addElement("recordingStream", true);
        serialDesc.addElement("ptzEnabled", true);
        serialDesc.addElement("audioEnabled", true);
        serialDesc.addElement("backChannelEnabled", true);
        serialDesc.addElement("thumbnailUrl", true);
        serialDesc.addElement("cameraDeviceType", true);

        descriptor = serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CloudCameraDto self = (CloudCameraDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);

        // Only slot 6, the serializer for the camera stream list, is read from
        // CloudCameraDto.childSerializersRaw; the other elements name built-in serializers inline.
        KSerializer[] additionalSerializers = CloudCameraDto.childSerializersRaw;

        output.encodeStringElement(desc, 0, self.name);
        output.encodeStringElement(desc, 1, self.uniqueId);
        output.encodeStringElement(desc, 2, self.encodedId);
        output.encodeStringElement(desc, 3, self.deviceId);
        output.encodeStringElement(desc, 4, self.deviceType);
        output.encodeStringElement(desc, 5, self.serviceState);
        output.encodeSerializableElement(desc, 6, additionalSerializers[6], self.cameraStreams);
        output.encodeIntElement(desc, 7, self.sortOrder);
        // optional fields are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(desc, 8) || self.recordingType != null) {
            // Reached when the encoder is configured to write defaults, such as JSON with
            // encodeDefaults, or when recordingType is non-null. A null value with defaults off
            // leaves the key out entirely.
            output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, self.recordingType);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || self.eventStream != null) {
            output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, self.eventStream);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || self.recordingStream != null) {
            output.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, self.recordingStream);
        }
        // For the three flags the skipped value is false. A true ptzEnabled is written whatever
        // the encoder setting, while false is written only when defaults are requested.
        if (output.shouldEncodeElementDefault(desc, 11) || self.ptzEnabled) {
            output.encodeBooleanElement(desc, 11, self.ptzEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 12) || self.audioEnabled) {
            output.encodeBooleanElement(desc, 12, self.audioEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 13) || self.backChannelEnabled) {
            output.encodeBooleanElement(desc, 13, self.backChannelEnabled);
        }
        if (output.shouldEncodeElementDefault(desc, 14) || self.thumbnailUrl != null) {
            output.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, self.thumbnailUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 15) || self.cameraDeviceType != null) {
            output.encodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, self.cameraDeviceType);
        }
        // Must pair with beginStructure above, so that formats such as JSON can close the object.
        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        KSerializer[] additionalSerializers = CloudCameraDto.childSerializersRaw;

        String name;
        String uniqueId;
        String encodedId;
        String deviceId;
        String deviceType;
        String serviceState;
        List<CameraStreamDto> cameraStreams;
        String recordingType;
        String eventStream;
        String recordingStream;
        boolean ptzEnabled;
        boolean audioEnabled;
        boolean backChannelEnabled;
        String thumbnailUrl;
        String cameraDeviceType;

        int sortOrder;
        int bitMask0;
        CompositeDecoder input = decoder.beginStructure(desc);
        name = null;
        uniqueId = null;
        encodedId = null;
        deviceId = null;
        deviceType = null;
        serviceState = null;
        recordingType = null;
        eventStream = null;
        recordingStream = null;
        thumbnailUrl = null;
        cameraDeviceType = null;
        cameraStreams = null;
        // Elements that never arrive keep these placeholders: null for strings and the list, 0 for
        // sortOrder, and false for the three flags further down. Only the mask tells the
        // constructor which values were really decoded.
        sortOrder = 0;
        boolean go = true;
        int i10;
        int index = 0;
        boolean ptz = false;
        boolean audio = false;
        boolean backChannel = false;
        // Elements may arrive in any order and can repeat; a repeated element overwrites the
        // earlier value.
        while (go) {
            i10 = input.decodeElementIndex(desc);
            switch (i10) {
                case -1:
                    go = false;
                    break;
                case 0:
                    name = input.decodeStringElement(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    uniqueId = input.decodeStringElement(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    encodedId = input.decodeStringElement(desc, 2);
                    index |= 4;
                    break;
                case 3:
                    deviceId = input.decodeStringElement(desc, 3);
                    index |= 8;
                    break;
                case 4:
                    deviceType = input.decodeStringElement(desc, 4);
                    index |= 16;
                    break;
                case 5:
                    serviceState = input.decodeStringElement(desc, 5);
                    index |= 32;
                    break;
                case 6:
                    // The previously decoded list, null on first sight, is passed as previousValue
                    // for this element.
                    cameraStreams = (List<CameraStreamDto>) input.decodeSerializableElement(desc, 6, additionalSerializers[6], cameraStreams);
                    index |= 64;
                    break;
                case 7:
                    // An absent sortOrder stays 0, but its bit 128 stays clear, so the constructor
                    // can tell it apart from a decoded 0.
                    sortOrder = input.decodeIntElement(desc, 7);
                    index |= 128;
                    break;
                case 8:
                    // An explicit null in the input stores null and still sets bit 256. A null key
                    // and an absent key therefore differ only in the mask.
                    recordingType = (String) input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, recordingType);
                    index |= 256;
                    break;
                case 9:
                    eventStream = (String) input.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, eventStream);
                    index |= 512;
                    break;
                case 10:
                    recordingStream = (String) input.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, recordingStream);
                    index |= 1024;
                    break;
                case 11:
                    // i10 serves as scratch space here, and the net effect equals index |= 2048.
                    // This reuse is harmless because i10 is reassigned from decodeElementIndex at
                    // the start of every pass.
                    i10 = index | 2048;
                    ptz = input.decodeBooleanElement(desc, 11);
                    index = i10;
                    break;
                case 12:
                    i10 = index | 4096;
                    audio = input.decodeBooleanElement(desc, 12);
                    index = i10;
                    break;
                case 13:
                    i10 = index | 8192;
                    backChannel = input.decodeBooleanElement(desc, 13);
                    index = i10;
                    break;
                case 14:
                    thumbnailUrl = (String) input.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, thumbnailUrl);
                    index |= 16384;
                    break;
                case 15:
                    cameraDeviceType = (String) input.decodeNullableSerializableElement(desc, 15, StringSerializer.INSTANCE, cameraDeviceType);
                    index |= 32768;
                    break;
                default:
                    // i10 still holds the index the decoder reported in this pass, so the
                    // exception names the unexpected element.
                    throw new UnknownFieldException(i10);
            }

        }
        // Example: an input with only the eight required keys gives 255 (bits 1 through 128), and
        // adding thumbnailUrl gives 255 + 16384 = 16639.
        bitMask0 = index;
        ptzEnabled = ptz;
        audioEnabled = audio;
        backChannelEnabled = backChannel;
        input.endStructure(desc);
        // The mask comes first, then the values in descriptor order. Swapping two String arguments
        // would still compile but would mix up fields.
        return new CloudCameraDto(
                bitMask0,
                name, uniqueId, encodedId, deviceId, deviceType, serviceState, cameraStreams, sortOrder, recordingType,
                eventStream, recordingStream, ptzEnabled, audioEnabled, backChannelEnabled, thumbnailUrl, cameraDeviceType
        );
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The slot order must follow the descriptor. The optional string fields are wrapped through
     * BuiltinSerializersKt.getNullable, while the required ones are not.
     */
    @Override
    public KSerializer[] childSerializers() {
        // sortOrder and the three flags use the primitive Int and Boolean serializers, matching
        // their non-null int and boolean fields.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                CloudCameraDto.childSerializersRaw[6],
                IntSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
