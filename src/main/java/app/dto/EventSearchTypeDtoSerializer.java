/*
 * Encodes and decodes EventSearchTypeDto through a one-element descriptor whose only element is
 * the optional eventType. serialize leaves eventType out when it is empty unless the encoder
 * requests defaults. deserialize records whether eventType appeared, so the DTO constructor can
 * restore the empty default when it did not.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EventSearchTypeDtoSerializer implements GeneratedSerializer {
    public static final EventSearchTypeDtoSerializer INSTANCE = new EventSearchTypeDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // One element at index 0, added with the optional flag set to true.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.EventSearchTypeDto", INSTANCE, 1);
        builder.addElement("eventType", true);
        descriptor = builder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        EventSearchTypeDto dto = (EventSearchTypeDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        String eventType = dto.eventType;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Only written when it differs from the default or defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(eventType, "")) {
            output.encodeStringElement(serialDesc, 0, eventType);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String eventType = null;
        boolean isAllRead = true;
        int seen = 0;
        while(isAllRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
                isAllRead = false;
                break;
            case 0:
                eventType = input.decodeStringElement(serialDesc, 0);
                // Assigns instead of OR-ing because bit 0 is the only bit this type uses.
                seen = 1;
                break;
            default:
                // Any index other than 0 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Example: input without eventType leaves seen at 0, and the constructor sets eventType to
        // the empty string.
        return new EventSearchTypeDto(seen, eventType);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A single non-nullable string serializer for index 0, matching decodeStringElement above.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so the interface's default implementation is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
