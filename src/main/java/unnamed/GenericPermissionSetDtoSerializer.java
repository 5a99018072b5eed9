/*
 * Converts GenericPermissionSetDto to and from any kotlinx.serialization format with a one-element
 * descriptor. Encoding always writes the tag list. Decoding loops over element indexes until the
 * decoder reports the end and records in a bitmask whether the list arrived. The
 * GenericPermissionSetDto constructor then rejects input that lacks it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.*;

public final class GenericPermissionSetDtoSerializer implements GeneratedSerializer {

    public static final GenericPermissionSetDtoSerializer INSTANCE = new GenericPermissionSetDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = GenericPermissionSetDto.childSerializers;
        // The tag list is written without a default check because the element is required.
        output.encodeSerializableElement(serialDesc, 0, serializers[0], ((GenericPermissionSetDto)value).permissionTags);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns a new array, so the shared static array cannot be changed through this method.
        return new KSerializer[]{GenericPermissionSetDto.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] kSerializerArr = GenericPermissionSetDto.childSerializers;
        List permissionTags = null;
        int bitMask0 = 0;
        int index = 0;

        while (index != -1) {
            // -1 ends the loop; any index other than 0 is unknown for this one-element type and
            // throws.
            index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    break;
                case 0:
                    permissionTags = (List) input.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], permissionTags);

                    bitMask0 |= 1;

                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        return new GenericPermissionSetDto(bitMask0, permissionTags);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("GenericPermissionSetDto", INSTANCE, 1);
        // false makes permissionTags required, which matches the one-bit check in the constructor.
        serialDesc.addElement("permissionTags", false);
        descriptor = serialDesc;
    }
}
