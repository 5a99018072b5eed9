package app.dto;

import app.collect.Intrinsics;
import app.connect.ArmState;
import app.cursor.CursorUtil;
import app.serial.Serializer;
import app.serial.UnknownFieldException;
import app.serial.decoding.CompositeDecoder;
import app.serial.decoding.Decoder;
import app.serial.descriptor.Descriptor;
import app.serial.encoding.Encoder;
import app.serial.internal.DescriptorBuilder;
import app.serial.internal.GeneratedSerializer;
import app.serial.internal.LongSerializer;
import app.serial.internal.StringSerializer;

/**
 * Writes and reads LocationArmStateDto; all four fields are nullable and optional.
 */
public final class LocationArmStateDtoSerializer implements GeneratedSerializer {
    public static final LocationArmStateDtoSerializer INSTANCE = new LocationArmStateDtoSerializer();
    private static final Descriptor descriptor;

    static {
        // The 4 must match the number of elements added below.
        DescriptorBuilder builder = new DescriptorBuilder("net.rendadex.mobile.net.model.LocationArmStateDto", INSTANCE, 4);
        builder.addElement("armState", true);
        builder.addElement("armStateProvider", true);
        builder.addElement("lastArmedDate", true);
        builder.addElement("lastArmedBy", true);
        descriptor = builder;
    }

    @Override
    public final Descriptor getDescriptor() {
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
        Descriptor serialDesc = descriptor;
        Encoder output = encoder.beginStructure(serialDesc);
        // armState's serializer comes from the DTO's own table, so it is shared with
        // childSerializers.
        Serializer[] serializers = LocationArmStateDto.childSerializersRaw;
        // Null fields are left out unless defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc) || armState != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0], armState);
        }
        if(output.shouldEncodeElementDefault(serialDesc) || armStateProvider != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, armStateProvider);
        }
        if(output.shouldEncodeElementDefault(serialDesc) || lastArmedDate != null) {
            // lastArmedDate is a boxed Long, so absence is kept as null rather than 0.
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE, lastArmedDate);
        }
        if(output.shouldEncodeElementDefault(serialDesc) || lastArmedBy != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, lastArmedBy);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Descriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Serializer[] serializers = LocationArmStateDto.childSerializersRaw;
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
                armState = (ArmState) input.decodeNullableSerializableElement(serialDesc, 0, serializers[0], armState);
                // Bits 1, 2, 4 and 8 mark the four fields in descriptor order for the constructor.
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
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new LocationArmStateDto(seen, armState, armStateProvider, lastArmedDate, lastArmedBy);
    }

    @Override
    public final Serializer[] childSerializers() {
        // Wrapped as nullable because armState may be null.
        Serializer armStateSerializer = CursorUtil.nullable(LocationArmStateDto.childSerializersRaw[0]);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{armStateSerializer, CursorUtil.nullable(stringSerializer), CursorUtil.nullable(LongSerializer.INSTANCE), CursorUtil.nullable(stringSerializer)};
    }
}
