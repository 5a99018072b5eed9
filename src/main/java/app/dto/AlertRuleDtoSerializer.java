package app.dto;

/**
 * Serializer for AlertRuleDto with three required fields: id, name and enabled.
 */
public final class AlertRuleDtoSerializer implements jf.z_2 {
    public static final AlertRuleDtoSerializer INSTANCE = new AlertRuleDtoSerializer();
    private static final gf.e_2 descriptor;

    static {
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.AlertRuleDto", INSTANCE, 3);
        serialDescriptor.b("id", false);
        serialDescriptor.b("name", false);
        serialDescriptor.b("enabled", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        AlertRuleDto alertRuleDto = (AlertRuleDto) value;
        bc.k_2.e(alertRuleDto, "value");
        gf.e_2 serialDescriptor = descriptor;
        lf.n_2 output = encoder.a(serialDescriptor);
        output.u(serialDescriptor, 0, alertRuleDto.id);
        output.u(serialDescriptor, 1, alertRuleDto.name);
        // enabled is written as a primitive boolean, so no null value can occur here.
        output.c(serialDescriptor, 2, alertRuleDto.enabled);
        output.v(serialDescriptor);
    }

    @Override
    public final ef.a_2[] b() {
        jf.b1_2 stringSerializer = jf.b1_2.a;
        return new ef.a_2[]{stringSerializer, stringSerializer, jf.f_2.a};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = descriptor;
        hf.a_2 input = decoder.p(serialDescriptor);
        int i = 0;
        String id = null;
        String name = null;
        // Stays false unless index 2 is read; the constructor's required-field check decides
        // whether that is allowed.
        boolean enabled = false;
        boolean reading = true;
        while (reading) {
            int index = input.h(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.c(serialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                name = input.c(serialDescriptor, 1);
                i |= 2;
            } else {
                // Any index other than 0 to 2 throws.
                if (index != 2) {
                    throw new ef.d(index);
                }
                enabled = input.f(serialDescriptor, 2);
                i |= 4;
            }
        }
        input.i(serialDescriptor);
        return new AlertRuleDto(i, id, name, enabled);
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }
}
