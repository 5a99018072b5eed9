/*
 * Reads and writes DeviceLoginTokenDto as a structure with a string token at index 0 and an
 * integer expires at index 1. A single instance and its descriptor are created in the static block
 * and reused. serialize writes both elements in index order with the primitive string and int
 * encoders. deserialize loops over element indices until the decoder reports the end, tracking
 * which elements arrived in a bitmask that the DTO constructor checks.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceLoginTokenDtoSerializer implements GeneratedSerializer {
    public static final DeviceLoginTokenDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceLoginTokenDtoSerializer serializer = new DeviceLoginTokenDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.DeviceLoginTokenDto", serializer, 2);
        serialDescriptor.addElement("token", false);
        // Neither element is optional, so input lacking either one fails in the
        // DeviceLoginTokenDto constructor.
        serialDescriptor.addElement("expires", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceLoginTokenDto value = (DeviceLoginTokenDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, value.token);
        // expires goes through the dedicated int encoder rather than a nested serializer, matching
        // IntSerializer in childSerializers.
        output.encodeIntElement(descriptor2, 1, value.expires);
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder response = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        String token = null;
        int seen = 0;
        // Starts at 0 so a missing expires still yields a value; bit 2 of seen is what signals its
        // absence.
        int expires = 0;
        while (decoding) {
            int index = response.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements. For input with only token, the loop sets
            // seen = 1 and then stops.
            if (index != -1) {
                if (index == 0) {
                    token = response.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    expires = response.decodeIntElement(descriptor2, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                decoding = false;
            }
        }
        response.endStructure(descriptor2);
        // With seen = 1, the constructor sees 1 & 3 = 1 and throws a missing-field exception for
        // expires.
        return new DeviceLoginTokenDto(token, seen, expires);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
