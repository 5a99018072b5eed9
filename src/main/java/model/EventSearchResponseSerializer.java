/*
 * Encodes and decodes EventSearchResponse as a three-element structure (content, truncated and
 * truncatedTime) under a descriptor built once in the static block. serialize writes the elements
 * in index order. deserialize accepts them in whatever order the format supplies and records which
 * ones arrived in a bit mask. It then hands that mask to the EventSearchResponse constructor,
 * which rejects any missing field.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

public final class EventSearchResponseSerializer implements GeneratedSerializer {
    public static final EventSearchResponseSerializer INSTANCE = new EventSearchResponseSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final EventSearchResponse value = (EventSearchResponse) o;
        Intrinsics.checkNotNullParameter(value, "value");
        final SerialDescriptor descriptor = EventSearchResponseSerializer.descriptor;
        // beginStructure and endStructure must bracket the element writes, and the element indices
        // 0 to 2 must match the descriptor.
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, EventSearchResponse.childSerializers[0], value.content);
        composite.encodeBooleanElement(descriptor, 1, value.truncated);
        composite.encodeLongElement(descriptor, 2, value.truncatedTime);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in index order: the content list serializer shared with
        // EventSearchResponse, then boolean and long.
        return new KSerializer[] { EventSearchResponse.childSerializers[0], BooleanSerializer.INSTANCE, LongSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = EventSearchResponseSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = EventSearchResponse.childSerializers;
        int n = 0;
        List<EventRecord> content = null;
        long truncatedTime = 0L;
        boolean truncated = false;
        int more = 1;
        // decodeElementIndex returns -1 once no elements remain, which ends the loop. Indices 0, 1
        // and 2 each set their own bit, so a complete input leaves n = 0x7, and any other index
        // throws.
        while (more != 0) {
            final int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        truncatedTime = input.decodeLongElement(descriptor, 2);
                        n |= 0x4;
                    } else {
                        truncated = input.decodeBooleanElement(descriptor, 1);
                        n |= 0x2;
                    }
                } else {
                    // The content decoded so far is passed back as the previous value, so a
                    // repeated content element is decoded against the earlier one.
                    content = (List)input.decodeSerializableElement(descriptor, 0, childSerializers[0], content);
                    n |= 0x1;
                }
            } else {
                more = 0;
            }
        }
        input.endStructure(descriptor);
        // Absent fields keep null, false or 0 here, but the constructor's mask check throws before
        // they can reach an instance.
        return new EventSearchResponse(n, content, truncated, truncatedTime);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return EventSearchResponseSerializer.descriptor;
    }

    static {
        // All three elements are registered as required, in the same index order that serialize
        // and deserialize use.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.model.EventSearchResponse", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        pluginGeneratedSerialDescriptor.addElement("truncated", false);
        pluginGeneratedSerialDescriptor.addElement("truncatedTime", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
