/*
 * Converts ChannelPartnerDto to and from kotlinx.serialization formats through one static
 * descriptor with three required elements. serialize writes id, name and the end-user list by
 * element index. deserialize accepts elements in whatever order the decoder reports them and
 * records each seen index as one bit of a mask. The mask goes to the ChannelPartnerDto
 * constructor, which checks that all three elements arrived.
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
import java.util.List;

public final class ChannelPartnerDtoSerializer implements GeneratedSerializer {

    public static final ChannelPartnerDtoSerializer instance = new ChannelPartnerDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Static initializers run in textual order, so instance is already set when passed here,
        // and moving that field below this block would pass null. The count 3 must equal the
        // number of addElement calls.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ChannelPartnerDto", instance, 3);
        serialDesc.addElement("id", false);
        serialDesc.addElement("name", false);
        // The endUsers field travels under the key companies, because these element names, not the
        // Java field names, decide the keys on the wire.
        serialDesc.addElement("companies", false);

        descriptor = serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChannelPartnerDto self = (ChannelPartnerDto) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);

        KSerializer[] additionalSerializers = ChannelPartnerDto.childSerializers;

        output.encodeStringElement(desc, 0, self.id);
        output.encodeStringElement(desc, 1, self.name);
        // Uses slot 2 of ChannelPartnerDto.childSerializers, the ArrayListSerializer wrapping
        // EndUserDtoSerializer.
        output.encodeSerializableElement(desc, 2, additionalSerializers[2], self.endUsers);

        output.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        KSerializer[] additionalSerializers = ChannelPartnerDto.childSerializers;

        String id;
        String name;
        List<EndUserDto> endUsers;

        int bitMask0;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean go = true;
        int index = 0;
        id = null;
        name = null;
        endUsers = null;
        while (go) {
            // -1 means the structure has no more elements. Any index above 2 falls to the default
            // case and throws UnknownFieldException.
            int i10 = input.decodeElementIndex(desc);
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
                case 2:
                    // If the key appears twice this case runs again, the earlier list is passed as
                    // previousValue, and bit 4 is simply set again.
                    endUsers = (List<EndUserDto>) input.decodeSerializableElement(desc, 2, additionalSerializers[2], endUsers);
                    index |= 4;
                    break;
                default:
                    throw new UnknownFieldException(i10);
            }
        }
        // Example: input holding only id and companies gives 1 | 4 = 5, which the constructor
        // rejects because the name bit 2 is clear.
        bitMask0 = index;
        input.endStructure(desc);
        return new ChannelPartnerDto(bitMask0, id, name, endUsers);
    }


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public KSerializer[] childSerializers() {
        // Returns serializers in descriptor order. Unlike ChannelPartnerDto.childSerializers, the
        // two string slots are filled here with StringSerializer.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                ChannelPartnerDto.childSerializers[2]
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
