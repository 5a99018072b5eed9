/*
 * Encodes and decodes LocationArmStateDto, whose four elements are all optional and nullable,
 * through kotlinx.serialization. The armState element uses the serializer at index 0 of
 * LocationArmStateDto.$childSerializers, while the other three use the built-in string and long
 * serializers. serialize skips any null field unless the encoder requests defaults. deserialize
 * collects a presence bitmask and passes it, together with the values, to the DTO's constructor.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.connect.ArmState;

public final class LocationArmStateDtoSerializer implements GeneratedSerializer {
    public static final LocationArmStateDtoSerializer INSTANCE = new LocationArmStateDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indexes 0 to 3 must line up with the switch cases and bits in deserialize and
        // with the order in childSerializers.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.LocationArmStateDto", INSTANCE, 4);
        builder.addElement("armState", true);
        builder.addElement("armStateProvider", true);
        builder.addElement("lastArmedDate", true);
        builder.addElement("lastArmedBy", true);
        descriptor = builder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        LocationArmStateDto dto = (LocationArmStateDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        String lastArmedBy = dto.lastArmedBy;
        Long lastArmedDate = dto.lastArmedDate;
        String armStateProvider = dto.armStateProvider;
        ArmState armState = dto.armState;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // armState is the only element whose serializer comes from the DTO rather than from a
        // built-in one.
        KSerializer[] serializers = LocationArmStateDto.$childSerializers;
        // Null fields are left out unless defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || armState != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0], armState);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 1) || armStateProvider != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, armStateProvider);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 2) || lastArmedDate != null) {
            // lastArmedDate is a boxed Long, so null marks it as missing and LongSerializer writes
            // the number otherwise.
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, lastArmedDate);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 3) || lastArmedBy != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, lastArmedBy);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = LocationArmStateDto.$childSerializers;
        // Bits of seen: 1 armState, 2 armStateProvider, 4 lastArmedDate, 8 lastArmedBy.
        int seen = 0;
        ArmState armState = null;
        String armStateProvider = null;
        Long lastArmedDate = null;
        String lastArmedBy = null;
        boolean isAllRead = true;
        while(isAllRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
                isAllRead = false;
                break;
            case 0:
                // The current armState is passed in as the old value; it stays null unless the
                // element already appeared.
                armState = (ArmState) input.decodeNullableSerializableElement(serialDesc, 0, serializers[0], armState);
                seen |= 1;
                break;
            case 1:
                armStateProvider = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, armStateProvider);
                seen |= 2;
                break;
            case 2:
                lastArmedDate = (Long) input.decodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, lastArmedDate);
                seen |= 4;
                break;
            case 3:
                lastArmedBy = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, lastArmedBy);
                seen |= 8;
                break;
            default:
                // Any index outside 0 to 3 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Example: input with only armState and lastArmedDate yields seen = 5, with
        // armStateProvider and lastArmedBy still null.
        return new LocationArmStateDto(seen, armState, armStateProvider, lastArmedDate, lastArmedBy);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each element serializer is wrapped as nullable, because every field may be null; the
        // string serializer is shared by indexes 1 and 3.
        KSerializer armStateSerializer = BuiltinSerializersKt.getNullable(LocationArmStateDto.$childSerializers[0]);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{armStateSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters here, so the default implementation of the interface is delegated to.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
