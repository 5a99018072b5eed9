/*
 * Converts AdcIntegrationEventInfoDto to and from any kotlinx.serialization format, using a
 * four-element descriptor built once in the static initializer. serialize writes the elements in
 * index order 0 to 3 and skips the optional camera id when it is null and defaults are not
 * encoded. deserialize reads elements in whatever order the decoder reports them and records each
 * one in a bit mask. It leaves the required-field check to the DTO constructor. The element order
 * in the descriptor, in childSerializers and in both loops must stay the same.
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

public final class AdcIntegrationEventInfoDtoSerializer implements GeneratedSerializer {
    public static final AdcIntegrationEventInfoDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AdcIntegrationEventInfoDtoSerializer serializer = new AdcIntegrationEventInfoDtoSerializer();
        INSTANCE = serializer;
        // The instance is created first because the descriptor takes the serializer itself. 4 is
        // the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.AdcIntegrationEventInfoDto", serializer, 4);
        // true marks cameraUniqueId as optional; the other three are required, which matches the
        // mask 14 that the DTO constructor checks.
        serialDescriptor.addElement("cameraUniqueId", true);
        serialDescriptor.addElement("timeMicros", false);
        serialDescriptor.addElement("locationId", false);
        serialDescriptor.addElement("tenantId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        String cameraUniqueId = ((AdcIntegrationEventInfoDto) value).cameraUniqueId;
        // The optional camera id is written only when set or when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || cameraUniqueId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, cameraUniqueId);
        }
        AdcIntegrationEventInfoDto adcIntegrationEventInfoDto = (AdcIntegrationEventInfoDto) value;
        output.encodeLongElement(serialDescriptor, 1, adcIntegrationEventInfoDto.timeMicros);
        output.encodeStringElement(serialDescriptor, 2, adcIntegrationEventInfoDto.locationId);
        output.encodeStringElement(serialDescriptor, 3, adcIntegrationEventInfoDto.tenantId);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Holds one serializer per element, in descriptor index order. The first is nullable
        // because the camera id may be null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String cameraUniqueId = null;
        String locationId = null;
        String tenantId = null;
        // i collects one bit per decoded element: value 1 for index 0, 2 for index 1, 4 for index
        // 2 and 8 for index 3.
        int i = 0;
        long timeMicros = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value decoded so far is passed along, so a repeated key is read again rather
                // than rejected.
                cameraUniqueId = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, cameraUniqueId);
                i |= 1;
            } else if (index == 1) {
                timeMicros = input.decodeLongElement(serialDescriptor, 1);
                i |= 2;
            } else if (index == 2) {
                locationId = input.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else {
                if (index != 3) {
                    // An index outside 0 to 3 means the decoder reported an element that this
                    // descriptor does not define.
                    throw new UnknownFieldException(index);
                }
                tenantId = input.decodeStringElement(serialDescriptor, 3);
                i |= 8;
            }
        }
        input.endStructure(serialDescriptor);
        // A payload holding only timeMicros and tenantId yields i = 10. That fails the
        // constructor's check for 14 because the locationId bit, 4, is clear.
        return new AdcIntegrationEventInfoDto(i, cameraUniqueId, timeMicros, locationId, tenantId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
