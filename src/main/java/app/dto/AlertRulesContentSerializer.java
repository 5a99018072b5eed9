/*
 * Encodes and decodes AlertRulesContent as a one-element structure whose only field, alertRules,
 * is required. The static block creates the singleton first and then builds the descriptor that
 * refers to it, so INSTANCE and descriptor are shared by every call. Both directions reuse
 * AlertRulesContent.childSerializers[0] to handle the list. deserialize passes a presence bitmask
 * to the AlertRulesContent constructor, which enforces that the field was present.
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
import java.util.List;

public final class AlertRulesContentSerializer implements GeneratedSerializer {
    public static final AlertRulesContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AlertRulesContentSerializer alertRulesContentSerializer = new AlertRulesContentSerializer();
        INSTANCE = alertRulesContentSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.AlertRulesContent", alertRulesContentSerializer, 1);
        // The false flag marks the element as not optional, matching the check on bit 1 in the
        // AlertRulesContent constructor.
        serialDescriptor.addElement("alertRules", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AlertRulesContent value = (AlertRulesContent) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeSerializableElement(descriptor2, 0, AlertRulesContent.childSerializers[0], value.alertRules);
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A fresh array is built on each call, so a caller changing the returned array does not
        // change the shared static one.
        return new KSerializer[]{AlertRulesContent.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder response = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = AlertRulesContent.childSerializers;
        boolean decoding = true;
        Object obj = null;
        int seen = 0;
        while (decoding) {
            // decodeElementIndex returns -1 once the structure has no more elements; any index
            // other than 0 is rejected with UnknownFieldException.
            int index = response.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The previously decoded value, null on the first pass, is handed back to the
                // decoder as the old value for this element.
                obj = response.decodeSerializableElement(descriptor2, 0, serializers[0], obj);
                seen |= 1;
            }
        }
        response.endStructure(descriptor2);
        // If alertRules never appeared, seen is still 0 and the constructor throws rather than
        // returning an object without its list.
        return new AlertRulesContent(seen, (List) obj);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
