/*
 * Reads and writes AlertRuleDto as a three-element structure of id, name and enabled, all declared
 * required. serialize writes the three elements in index order. deserialize loops over whatever
 * indices the decoder reports, fills locals and a presence mask, and passes both to AlertRuleDto's
 * constructor. The static descriptor is shared by every call.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AlertRuleDtoSerializer implements GeneratedSerializer {
    /**
     * Declared with an initializer so it is set before the static block runs; the block passes
     * INSTANCE to the descriptor and would otherwise pass null.
     */
    public static final AlertRuleDtoSerializer INSTANCE = new AlertRuleDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 3 is the element count and must match the three addElement calls.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.AlertRuleDto", INSTANCE, 3);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("enabled", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AlertRuleDto alertRuleDto = (AlertRuleDto) value;
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first, and a null value passes the cast and fails here.
        Intrinsics.checkNotNullParameter(alertRuleDto, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, alertRuleDto.id);
        output.encodeStringElement(serialDescriptor, 1, alertRuleDto.name);
        output.encodeBooleanElement(serialDescriptor, 2, alertRuleDto.enabled);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element serializers in index order: two strings, then a boolean.
        return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2 and 4 mark id, name and enabled. For example, a payload with only id and
        // enabled gives i = 5.
        int i = 0;
        String id = null;
        String name = null;
        // enabled stays false if the element never appears; only the mask records whether it was
        // actually read.
        boolean enabled = false;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                name = input.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    // Indices beyond 2 are not in this descriptor and abort decoding.
                    throw new UnknownFieldException(index);
                }
                enabled = input.decodeBooleanElement(serialDescriptor, 2);
                i |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        return new AlertRuleDto(i, id, name, enabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // AlertRuleDto has no type parameters here, so the library default applies.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
