/*
 * Converts SensorDto to and from a six-element structure. sensorId and name are required strings,
 * cameraUniqueId and parentId are optional nullable strings, and address and imageOffset are
 * optional nullable integers. The singleton and descriptor are built once in the static block,
 * with element indices fixed by the order of the addElement calls. serialize always writes the two
 * required strings and writes each optional element conditionally. deserialize records each
 * element it reads in a bitmask, which the SensorDto constructor uses both to enforce the required
 * pair and to null out absent optional fields.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SensorDtoSerializer implements GeneratedSerializer {
    public static final SensorDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SensorDtoSerializer sensorDtoSerializer = new SensorDtoSerializer();
        INSTANCE = sensorDtoSerializer;
        // The count of 6 must equal the number of addElement calls. Changing the order of those
        // calls shifts every index used in serialize, deserialize and the constructor's bit
        // checks.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.SensorDto", sensorDtoSerializer, 6);
        serialDescriptor.addElement("sensorId", false);
        serialDescriptor.addElement("name", false);
        // The true flag marks elements 2 to 5 as optional, so input may omit them without causing
        // a missing-field error.
        serialDescriptor.addElement("cameraUniqueId", true);
        serialDescriptor.addElement("parentId", true);
        serialDescriptor.addElement("address", true);
        serialDescriptor.addElement("imageOffset", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SensorDto value = (SensorDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, value.sensorId);
        output.encodeStringElement(descriptor2, 1, value.name);
        // optional fields are written only when not null or when defaults must be encoded
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.cameraUniqueId != null) {
            // When the encoder asks for defaults and the value is null, this writes an explicit
            // null for the element.
            output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.cameraUniqueId);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || value.parentId != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.parentId);
        }
        // The integer fields follow the same rule with IntSerializer. address = null is skipped
        // unless defaults are requested, while address = 0 is always written because only null
        // counts as the default.
        if (output.shouldEncodeElementDefault(descriptor2, 4) || value.address != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, value.address);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 5) || value.imageOffset != null) {
            output.encodeNullableSerializableElement(descriptor2, 5, IntSerializer.INSTANCE, value.imageOffset);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each optional element gets its own nullable wrapper, in the same index order as the
        // descriptor.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableString2 = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer nullableInt = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer nullableInt2 = BuiltinSerializersKt.getNullable(intSerializer);
        return new KSerializer[]{stringSerializer, stringSerializer, nullableString, nullableString2, nullableInt, nullableInt2};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder response = decoder.beginStructure(descriptor2);
        int seen = 0;
        boolean decoding = true;
        String sensorId = null;
        String name = null;
        String cameraUniqueId = null;
        String parentId = null;
        Integer address = null;
        Integer imageOffset = null;
        while (decoding) {
            // Elements arrive in decoder order. For input holding sensorId, name and imageOffset,
            // the loop visits 0, 1, 5 and -1, leaving seen = 35 (1 + 2 + 32).
            int index = response.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    decoding = false;
                    // continue jumps straight to the loop test, so setting decoding to false ends
                    // the loop after this pass.
                    continue;
                case 0:
                    sensorId = response.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    continue;
                case 1:
                    name = response.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // The current local value is passed as the old value for the element, so a
                    // repeated element is handed its earlier value.
                    cameraUniqueId = (String) response.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, cameraUniqueId);
                    // Bit 4 is set even when the decoded value is null, so an explicit null and an
                    // absent element both leave cameraUniqueId null in the result.
                    seen |= 4;
                    continue;
                case 3:
                    parentId = (String) response.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, parentId);
                    seen |= 8;
                    continue;
                case 4:
                    address = (Integer) response.decodeNullableSerializableElement(descriptor2, 4, IntSerializer.INSTANCE, address);
                    seen |= 16;
                    continue;
                case 5:
                    imageOffset = (Integer) response.decodeNullableSerializableElement(descriptor2, 5, IntSerializer.INSTANCE, imageOffset);
                    seen |= 32;
                    continue;
                default:
                    // Any index outside 0 to 5 is an element the descriptor does not declare.
                    throw new UnknownFieldException(index);
            }
        }
        response.endStructure(descriptor2);
        // With seen = 35 from the example above, the constructor passes the required check since
        // 35 & 3 = 3, and keeps only imageOffset among the optional fields.
        return new SensorDto(seen, sensorId, name, cameraUniqueId, parentId, address, imageOffset);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
