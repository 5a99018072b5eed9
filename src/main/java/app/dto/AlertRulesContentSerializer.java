package app.dto;

import java.util.List;

public final class AlertRulesContentSerializer implements jf.z_2 {
    public static final AlertRulesContentSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        AlertRulesContentSerializer alertRulesContentSerializer = new AlertRulesContentSerializer();
        INSTANCE = alertRulesContentSerializer;
        // The single element is alertRules at index 0.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.AlertRulesContent", alertRulesContentSerializer, 1);
        serialDescriptor.b("alertRules", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object obj) {
        AlertRulesContent value = (AlertRulesContent) obj;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor2 = descriptor;
        lf.n_2 output = encoder.a(descriptor2);
        // The list serializer comes from the DTO's shared array, so encoding and decoding use the
        // same element type.
        output.q(descriptor2, 0, AlertRulesContent.childSerializers[0], value.alertRules);
        output.v(descriptor2);
    }

    @Override
    public final ef.a_2[] b() {
        return new ef.a_2[]{AlertRulesContent.childSerializers[0]};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor2 = e();
        hf.a_2 response = decoder.p(descriptor2);
        ef.a_2[] serializers = AlertRulesContent.childSerializers;
        boolean decoding = true;
        Object obj = null;
        int seen = 0;
        while (decoding) {
            int index = response.h(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                // The only valid index is 0; any other value is rejected.
                if (index != 0) {
                    throw new ef.d(index);
                }
                // The previous value is passed in so a repeated alertRules key replaces or merges
                // the earlier list.
                obj = response.a(descriptor2, 0, serializers[0], obj);
                seen |= 1;
            }
        }
        response.i(descriptor2);
        // If alertRules never appeared, seen stays 0 and the constructor throws.
        return new AlertRulesContent(seen, (List) obj);
    }
}
