/*
 * Serializes ContentResponse, whose single content element has the generic type T, by delegating
 * that element to the serializer passed in. Each instance builds its own one-element descriptor.
 * deserialize reads content until the decoder signals -1, then hands the value and a presence flag
 * to ContentResponse's constructor.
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

public final class ContentResponseSerializer implements GeneratedSerializer {
    /**
     * The serializer for T is used unwrapped for the content element, unlike the list wrapping in
     * ContentEnumerationResponseSerializer.
     */
    public final KSerializer contentSerializer;
    private final SerialDescriptor descriptor;

    public ContentResponseSerializer(KSerializer typeSerial0) {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ContentResponse", this, 1);
        serialDescriptor.addElement("content", false);
        this.descriptor = serialDescriptor;
        this.contentSerializer = typeSerial0;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ContentResponse contentResponse = (ContentResponse) value;
        Intrinsics.checkNotNullParameter(contentResponse, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeSerializableElement(serialDescriptor, 0, this.contentSerializer, contentResponse.content);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The content element's serializer and the type-argument serializer are the same object,
        // because content has type T itself.
        return new KSerializer[]{this.contentSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{this.contentSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        int i = 0;
        Object content = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // Passes the earlier value, so a repeated content key goes through the same
                // serializer again.
                content = input.decodeSerializableElement(serialDescriptor, 0, this.contentSerializer, content);
                i = 1;
            }
        }
        input.endStructure(serialDescriptor);
        // i is 1 when content was read and 0 otherwise; the constructor receives both the content
        // and this flag.
        return new ContentResponse<>(i, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
