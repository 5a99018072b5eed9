package app.dto;

import app.collect.Intrinsics;
import app.serial.Serializer;
import app.serial.UnknownFieldException;
import app.serial.decoding.CompositeDecoder;
import app.serial.decoding.Decoder;
import app.serial.descriptor.Descriptor;
import app.serial.encoding.Encoder;
import app.serial.internal.DescriptorBuilder;
import app.serial.internal.GeneratedSerializer;
import app.serial.internal.StringSerializer;

/**
 * Writes and reads EventSearchTypeDto as a structure with a single eventType field.
 */
public final class EventSearchTypeDtoSerializer implements GeneratedSerializer {
    public static final EventSearchTypeDtoSerializer INSTANCE = new EventSearchTypeDtoSerializer();
    private static final Descriptor descriptor;

    static {
        // The 1 is the element count; it must match the number of addElement calls.
        DescriptorBuilder builder = new DescriptorBuilder("net.rendadex.mobile.net.model.EventSearchTypeDto", INSTANCE, 1);
        // The true flag marks the element optional, so input may leave it out.
        builder.addElement("eventType", true);
        descriptor = builder;
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        EventSearchTypeDto dto = (EventSearchTypeDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        String eventType = dto.eventType;
        Descriptor serialDesc = descriptor;
        Encoder output = encoder.beginStructure(serialDesc);
        // Only written when it differs from the default or defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc) || !Intrinsics.areEqual(eventType, "")) {
            output.encodeStringElement(serialDesc, 0, eventType);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Descriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String eventType = null;
        boolean isAllRead = true;
        int seen = 0;
        // Reads elements in whatever order the input gives until -1 marks the end.
        while(isAllRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
                isAllRead = false;
                break;
            case 0:
                eventType = input.decodeStringElement(serialDesc, 0);
                // Sets the presence bit so the constructor keeps the decoded value instead of the
                // default.
                seen = 1;
                break;
            default:
                // Any index other than 0 is rejected rather than skipped.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new EventSearchTypeDto(seen, eventType);
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{StringSerializer.INSTANCE};
    }
}
