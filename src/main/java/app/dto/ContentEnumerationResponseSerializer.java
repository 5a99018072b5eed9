/*
 * Serializes ContentEnumerationResponse for one item type by wrapping the item serializer in a
 * list serializer for the single content element. Each instance owns its descriptor, created in
 * the constructor. The same list wrapping appears in serialize, childSerializers and deserialize.
 * deserialize loops until the decoder reports -1 and rejects any index other than 0.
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

public final class ContentEnumerationResponseSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer itemSerializer;

    public ContentEnumerationResponseSerializer(KSerializer typeSerial0) {
        // The descriptor is built per instance and given this serializer and one element, because
        // the item type varies between instances.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ContentEnumerationResponse", this, 1);
        serialDescriptor.addElement("content", false);
        this.descriptor = serialDescriptor;
        this.itemSerializer = typeSerial0;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ContentEnumerationResponse contentEnumerationResponse = (ContentEnumerationResponse) value;
        Intrinsics.checkNotNullParameter(contentEnumerationResponse, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Wraps itemSerializer in a new list serializer on each call and encodes content as
        // element 0.
        output.encodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(this.itemSerializer), contentEnumerationResponse.content);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{new ArrayListSerializer(this.itemSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Reports the item serializer as the type argument for T.
        return new KSerializer[]{this.itemSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // list stays null if content never appears, and the resulting mask of 0 makes the
        // constructor throw.
        List list = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                list = (List) input.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(this.itemSerializer), list);
                // Plain assignment suffices instead of OR, because content is the only element.
                i = 1;
            }
        }
        input.endStructure(serialDescriptor);
        return new ContentEnumerationResponse<>(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
