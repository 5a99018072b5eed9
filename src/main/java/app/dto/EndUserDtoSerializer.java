package app.dto;

import app.collect.k_2;
import ef.a_2;
import ef.d;
import gf.e_2;
import hf.b_2;
import jf.b1_2;
import jf.r0_2;
import jf.z_2;
import lf.n_2;

/**
 * Two-field serializer. Index 0 (id) and index 1 (name) must stay in step with the descriptor
 * below and with EndUserDto's mask check of 3.
 */
public final class EndUserDtoSerializer implements z_2 {
    public static final EndUserDtoSerializer instance = new EndUserDtoSerializer();

    private static final e_2 descriptor;

    static {
        r0_2 serialDesc = new r0_2("net.rendadex.mobile.net.model.EndUserDto", instance, 2);
        serialDesc.b("id", false);
        serialDesc.b("name", false);

        descriptor = serialDesc;
    }

    @Override
    public void a(n_2 encoder, Object value) {
        EndUserDto self = (EndUserDto) value;
        k_2.e(self, "value");
        e_2 desc = e();
        n_2 output = encoder.a(desc);

        output.u(desc, 0, self.id);
        output.u(desc, 1, self.name);

        output.v(desc);
    }

    @Override
    public Object d(b_2 decoder) {
        k_2.e(decoder, "decoder");
        e_2 desc = e();

        String id;
        String name;

        int bitMask0;
        hf.a_2 input = decoder.p(desc);
        boolean go = true;
        int index = 0;
        id = null;
        name = null;
        // Reads fields in any order until the decoder returns -1. Each field sets its own bit, so
        // name followed by id still yields a mask of 3.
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
                default:
                    // Any unknown index aborts decoding.
                    throw new d(i10);
            }
        }
        bitMask0 = index;
        input.i(desc);
        // In this constructor, id comes before the mask, unlike in the other DTOs.
        return new EndUserDto(id, bitMask0, name);
    }


    @Override
    public e_2 e() {
        return descriptor;
    }

    @Override
    public a_2[] b() {
        return new a_2[]{
                b1_2.a,
                b1_2.a
        };
    }

}
