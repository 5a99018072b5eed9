/*
 * Converts EventSearchResponseDto to and from any kotlinx.serialization format using the
 * descriptor built in the static block. Encoding always writes all three elements: content through
 * the list serializer, and the flag and time through primitive element calls. Decoding accepts the
 * elements in any order and keeps local placeholders for those not seen. It leaves the
 * completeness check to the EventSearchResponseDto constructor through the bitmask it builds.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EventSearchResponseDtoSerializer implements GeneratedSerializer {

    public static final EventSearchResponseDtoSerializer INSTANCE = new EventSearchResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = EventSearchResponseDto.childSerializers;
        // No default-skipping check is made here, since every element is required and must appear
        // in the output.
        output.encodeSerializableElement(serialDesc, 0, serializers[0], ((EventSearchResponseDto)value).content);
        output.encodeBooleanElement(serialDesc, 1, ((EventSearchResponseDto)value).truncated);
        output.encodeLongElement(serialDesc, 2, ((EventSearchResponseDto)value).truncatedTime);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = EventSearchResponseDto.childSerializers;
        // Fills the null slots of the shared array with the boolean and long serializers, so
        // callers get a serializer for every element position.
        return new KSerializer[]{serializers[0], BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] kSerializerArr = EventSearchResponseDto.childSerializers;
        List content = null;
        // false and 0 are placeholders only. If either element is missing, its bit stays clear and
        // the constructor throws instead of using them.
        boolean truncated = false;
        long truncatedTime = 0L;
        int bitMask0 = 0;
        int index = 0;

        while (index != -1) {
            // -1 signals the end of the structure, and any index beyond 2 raises
            // UnknownFieldException.
            index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    break;
                case 0:
                    content = (List) input.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], content);

                    bitMask0 |= 1;
                    break;
                case 1:
                    truncated = input.decodeBooleanElement(serialDesc, 1);

                    bitMask0 |= 2;
                    break;
                case 2:
                    truncatedTime = input.decodeLongElement(serialDesc, 2);

                    bitMask0 |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        return new EventSearchResponseDto(bitMask0, content, truncated, truncatedTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Initialize descriptor here
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("EventSearchResponseDto", INSTANCE, 3);
        // false marks each element required, and the order of these calls sets indexes 0, 1 and 2
        // used by serialize and deserialize.
        serialDesc.addElement("content", false);
        serialDesc.addElement("truncated", false);
        serialDesc.addElement("truncatedTime", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
