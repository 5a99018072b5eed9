/*
 * Encodes and decodes EndUserDto as a two-element structure of id and name. serialize writes both
 * strings by index. deserialize reads them in whatever order the decoder reports, sets bit 1 for
 * id and bit 2 for name, and passes the mask to the EndUserDto constructor, which requires both.
 * The same instance serves as the element serializer inside the end-user list of
 * ChannelPartnerDto.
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


public final class EndUserDtoSerializer implements GeneratedSerializer {
    public static final EndUserDtoSerializer instance = new EndUserDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // instance must be declared above this block, because the descriptor takes it and static
        // initializers run in textual order. The count 2 matches the two addElement calls.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.EndUserDto", instance, 2);
        serialDesc.addElement("id", false);
        serialDesc.addElement("name", false);

        descriptor = serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        EndUserDto self = (EndUserDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);

        output.encodeStringElement(desc, 0, self.id);
        output.encodeStringElement(desc, 1, self.name);

        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();

        String id;
        String name;

        int bitMask0;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean go = true;
        int index = 0;
        id = null;
        name = null;
        while (go) {
            int i10 = input.decodeElementIndex(desc);
            // -1 ends the structure. Any index other than 0 or 1 throws UnknownFieldException with
            // the reported index.
            switch (i10) {
                case -1:
                    go = false;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    index |= 2;
                    break;
                default:
                    throw new UnknownFieldException(i10);
            }
        }
        // Example: both keys present give 1 | 2 = 3. A repeated name key overwrites name and
        // leaves the mask at 3.
        bitMask0 = index;
        input.endStructure(desc);
        // The argument order, id then mask then name, follows the EndUserDto constructor rather
        // than the descriptor order.
        return new EndUserDto(id, bitMask0, name);
    }


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Both slots use StringSerializer because id and name are non-null strings, in descriptor
        // order.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
