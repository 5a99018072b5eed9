package app.dto;

public final class DeviceLoginTokenDtoSerializer implements jf.z_2 {
    public static final DeviceLoginTokenDtoSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        DeviceLoginTokenDtoSerializer serializer = new DeviceLoginTokenDtoSerializer();
        INSTANCE = serializer;
        // Two required elements, token at index 0 and expires at index 1.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.DeviceLoginTokenDto", serializer, 2);
        serialDescriptor.b("token", false);
        serialDescriptor.b("expires", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object obj) {
        DeviceLoginTokenDto value = (DeviceLoginTokenDto) obj;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor2 = descriptor;
        lf.n_2 output = encoder.a(descriptor2);
        output.u(descriptor2, 0, value.token);
        // This call takes its arguments in a different order from the string call above: index,
        // value, then descriptor.
        output.l(1, value.expires, descriptor2);
        output.v(descriptor2);
    }

    @Override
    public final ef.a_2[] b() {
        return new ef.a_2[]{jf.b1_2.a, jf.e0_2.a};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor2 = e();
        hf.a_2 response = decoder.p(descriptor2);
        boolean decoding = true;
        String token = null;
        int seen = 0;
        // expires defaults to 0 until it is decoded; bit 2 tells a decoded 0 apart from an absent
        // key.
        int expires = 0;
        while (decoding) {
            int index = response.h(descriptor2);
            if (index != -1) {
                if (index == 0) {
                    token = response.c(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    expires = response.q(descriptor2, 1);
                    seen |= 2;
                } else {
                    // Unknown indices throw instead of being ignored.
                    throw new ef.d(index);
                }
            } else {
                decoding = false;
            }
        }
        response.i(descriptor2);
        // The token comes first here, unlike the mask-first constructors of the other DTOs.
        return new DeviceLoginTokenDto(token, seen, expires);
    }
}
