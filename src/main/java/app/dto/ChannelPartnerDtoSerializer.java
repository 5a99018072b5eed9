package app.dto;

import app.collect.k_2;
import ef.a_2;
import ef.d;
import gf.e_2;
import hf.b_2;
import java.util.List;
import jf.b1_2;
import jf.r0_2;
import jf.z_2;
import lf.n_2;

/**
 * Serializer for ChannelPartnerDto. The field indices 0 to 2 used below must match the order in
 * which the static block registers the names.
 */
public final class ChannelPartnerDtoSerializer implements z_2 {

    public static final ChannelPartnerDtoSerializer instance = new ChannelPartnerDtoSerializer();

    private static final e_2 descriptor;

    static {
        // The serial name and the count of 3 fix the shape of the data. All three fields are
        // registered as required, so the DTO constructor rejects input that lacks any of them.
        r0_2 serialDesc = new r0_2("net.rendadex.mobile.net.model.ChannelPartnerDto", instance, 3);
        serialDesc.b("id", false);
        serialDesc.b("name", false);
        serialDesc.b("companies", false);

        descriptor = serialDesc;
    }

    @Override
    public void a(n_2 encoder, Object value) {
        ChannelPartnerDto self = (ChannelPartnerDto) value;
        k_2.e(self, "value");
        e_2 desc = e();
        n_2 output = encoder.a(desc);

        a_2[] additionalSerializers = ChannelPartnerDto.childSerializers;

        output.u(desc, 0, self.id);
        output.u(desc, 1, self.name);
        // The list is written through the serializer in ChannelPartnerDto.childSerializers slot 2,
        // under the name "companies", even though the Java field is endUsers.
        output.q(desc, 2, additionalSerializers[2], self.endUsers);

        output.v(desc);
    }

    @Override
    public Object d(b_2 decoder) {
        k_2.e(decoder, "decoder");
        e_2 desc = e();
        a_2[] additionalSerializers = ChannelPartnerDto.childSerializers;

        String id;
        String name;
        List<EndUserDto> endUsers;

        int bitMask0;
        hf.a_2 input = decoder.p(desc);
        boolean go = true;
        int index = 0;
        id = null;
        name = null;
        endUsers = null;
        // Fields can arrive in any order, and each one sets its own bit for the constructor's
        // presence check. For example, id and companies alone give a mask of 5.
        while (go) {
            int i10 = input.h(desc);
            switch (i10) {
                case -1:
                    go = false;
                    break;
                case 0:
                    id = input.c(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    name = input.c(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    endUsers = (List<EndUserDto>) input.a(desc, 2, additionalSerializers[2], endUsers);
                    index |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 aborts decoding.
                    throw new d(i10);
            }
        }
        bitMask0 = index;
        input.i(desc);
        return new ChannelPartnerDto(bitMask0, id, name, endUsers);
    }


    @Override
    public e_2 e() {
        return descriptor;
    }


    /**
     * Each slot lines up with a descriptor index, and both string fields share the same string
     * serializer.
     */
    @Override
    public a_2[] b() {
        return new a_2[]{
                b1_2.a,
                b1_2.a,
                ChannelPartnerDto.childSerializers[2]
        };
    }

}
