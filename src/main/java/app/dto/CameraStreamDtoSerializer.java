/*
 * Converts CameraStreamDto to and from a two-element structure of plain strings, with streamName
 * at index 0 and logicalName at index 1. The singleton and its descriptor are set up once in the
 * static block and shared by all calls. serialize writes both strings in index order. deserialize
 * reads elements in whatever order the decoder reports them, records each one in a bitmask and
 * leaves the required-field check to the CameraStreamDto constructor.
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

public final class CameraStreamDtoSerializer implements GeneratedSerializer {
    public static final CameraStreamDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CameraStreamDtoSerializer serializer = new CameraStreamDtoSerializer();
        INSTANCE = serializer;
        // The element count of 2 must match the number of addElement calls below, and the order of
        // those calls fixes the indices used in serialize and deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.CameraStreamDto", serializer, 2);
        serialDescriptor.addElement("streamName", false);
        serialDescriptor.addElement("logicalName", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CameraStreamDto value = (CameraStreamDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Both fields are written unconditionally, since neither is marked optional in the
        // descriptor.
        output.encodeStringElement(descriptor2, 0, value.streamName);
        output.encodeStringElement(descriptor2, 1, value.logicalName);
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The same StringSerializer is listed twice, one entry per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder response = decoder.beginStructure(descriptor2);
        int seen = 0;
        boolean decoding = true;
        String streamName = null;
        String logicalName = null;
        while (decoding) {
            // Elements may arrive in any order. For input with logicalName before streamName, the
            // loop sees index 1, then 0, then -1, ending with seen = 3.
            int index = response.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                streamName = response.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                logicalName = response.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else {
                // Any index beyond 1 is an element the descriptor does not declare, and it aborts
                // decoding.
                throw new UnknownFieldException(index);
            }
        }
        response.endStructure(descriptor2);
        return new CameraStreamDto(streamName, seen, logicalName);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
