/*
 * Encodes and decodes DeviceSensorsResponseDto as a three-element structure. deviceId and
 * locationId are required strings, and sensors is a nullable element whose serializer comes from
 * DeviceSensorsResponseDto.childSerializers at index 2. The singleton and descriptor are built
 * once in the static block. deserialize collects the three elements in any order, records each in
 * a bitmask, and hands the bitmask and values to the DeviceSensorsResponseDto constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class DeviceSensorsResponseDtoSerializer implements GeneratedSerializer {
    public static final DeviceSensorsResponseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceSensorsResponseDtoSerializer serializer = new DeviceSensorsResponseDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.DeviceSensorsResponseDto", serializer, 3);
        serialDescriptor.addElement("deviceId", false);
        serialDescriptor.addElement("locationId", false);
        // All three elements are declared non-optional, so sensors must appear in the input even
        // though its value may be null.
        serialDescriptor.addElement("sensors", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceSensorsResponseDto value = (DeviceSensorsResponseDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        KSerializer[] serializers = DeviceSensorsResponseDto.childSerializers;
        output.encodeStringElement(descriptor2, 0, value.deviceId);
        output.encodeStringElement(descriptor2, 1, value.locationId);
        // The nullable variant lets a null sensors value be written as an explicit null.
        output.encodeNullableSerializableElement(descriptor2, 2, serializers[2], value.sensors);
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Wraps the shared index-2 serializer with getNullable, so the reported child serializer
        // for sensors accepts null, matching how the element is encoded and decoded.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DeviceSensorsResponseDto.childSerializers[2])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder response = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = DeviceSensorsResponseDto.childSerializers;
        boolean decoding = true;
        String deviceId = null;
        String locationId = null;
        Object obj = null;
        int seen = 0;
        while (decoding) {
            int index = response.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                deviceId = response.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                locationId = response.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                // The earlier decoded value, null on the first pass, is passed back as the old
                // value for this element.
                obj = response.decodeNullableSerializableElement(descriptor2, 2, serializers[2], obj);
                // Bit 4 records sensors as present even when the decoded value is null; with all
                // three elements present, seen ends at 7 (1 | 2 | 4).
                seen |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        response.endStructure(descriptor2);
        // The arguments go in this order: the bitmask first, then the two ids, then the list cast
        // from the decoded object.
        return new DeviceSensorsResponseDto(seen, deviceId, locationId, (List) obj);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
