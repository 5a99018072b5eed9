/*
 * Reads and writes RelayDto as four required elements: id, name, deviceId and cameraId. The first
 * two use plain string encoding. The last two use a nullable string serializer, so a null value is
 * still written and read as an element. deserialize collects values and a presence mask in any
 * element order and leaves the required-field check to RelayDto's constructor.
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

public final class RelayDtoSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block, which passes INSTANCE into the descriptor.
     */
    public static final RelayDtoSerializer INSTANCE = new RelayDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.RelayDto", INSTANCE, 4);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("deviceId", false);
        // All four elements are marked required, even though deviceId and cameraId can hold null.
        serialDescriptor.addElement("cameraId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RelayDto relayDto = (RelayDto) value;
        Intrinsics.checkNotNullParameter(relayDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, relayDto.id);
        output.encodeStringElement(serialDescriptor, 1, relayDto.name);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both nullable ids are passed to the encoder on every call, null included, rather than
        // being skipped like the optional field in AdcIntegrationEventInfoDtoSerializer.
        output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, relayDto.deviceId);
        output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, relayDto.cameraId);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order must match the descriptor; slots 2 and 3 are nullable wrappers of the string
        // serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String id = null;
        String name = null;
        String deviceId = null;
        String cameraId = null;
        // Bits 1, 2, 4 and 8 mark indices 0 through 3, in that order.
        int i = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                name = input.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (index == 2) {
                // A null read here still sets bit 4, so an explicit null counts as present.
                deviceId = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, deviceId);
                i |= 4;
            } else {
                if (index != 3) {
                    // Any index past 3 is undefined for this descriptor.
                    throw new UnknownFieldException(index);
                }
                cameraId = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, cameraId);
                i |= 8;
            }
        }
        input.endStructure(serialDescriptor);
        // With all four elements seen, i is 15 and the constructor accepts the values.
        return new RelayDto(i, id, name, deviceId, cameraId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RelayDto has no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
