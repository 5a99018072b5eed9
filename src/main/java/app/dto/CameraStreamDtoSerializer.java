package app.dto;

public final class CameraStreamDtoSerializer implements jf.z_2 {
    public static final CameraStreamDtoSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        CameraStreamDtoSerializer serializer = new CameraStreamDtoSerializer();
        INSTANCE = serializer;
        // Both elements are required strings, at indices 0 and 1.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.CameraStreamDto", serializer, 2);
        serialDescriptor.b("streamName", false);
        serialDescriptor.b("logicalName", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object obj) {
        CameraStreamDto value = (CameraStreamDto) obj;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor2 = descriptor;
        lf.n_2 output = encoder.a(descriptor2);
        output.u(descriptor2, 0, value.streamName);
        output.u(descriptor2, 1, value.logicalName);
        output.v(descriptor2);
    }

    @Override
    public final ef.a_2[] b() {
        jf.b1_2 stringSerializer = jf.b1_2.a;
        // The same string serializer is reused for both elements.
        return new ef.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor2 = e();
        hf.a_2 response = decoder.p(descriptor2);
        int seen = 0;
        boolean decoding = true;
        String streamName = null;
        String logicalName = null;
        while (decoding) {
            int index = response.h(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                streamName = response.c(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                logicalName = response.c(descriptor2, 1);
                seen |= 2;
            } else {
                throw new ef.d(index);
            }
        }
        response.i(descriptor2);
        // The mask sits second in this constructor's argument list.
        return new CameraStreamDto(streamName, seen, logicalName);
    }
}
