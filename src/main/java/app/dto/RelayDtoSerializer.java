package app.dto;

/**
 * Serializer for RelayDto, all four fields marked required.
 */
public final class RelayDtoSerializer implements jf.z_2 {
    public static final RelayDtoSerializer INSTANCE = new RelayDtoSerializer();
    private static final gf.e_2 descriptor;

    static {
        // Field names and their order set the indexes used when encoding and decoding.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.RelayDto", INSTANCE, 4);
        serialDescriptor.b("id", false);
        serialDescriptor.b("name", false);
        serialDescriptor.b("deviceId", false);
        serialDescriptor.b("cameraId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        RelayDto relayDto = (RelayDto) value;
        bc.k_2.e(relayDto, "value");
        gf.e_2 serialDescriptor = descriptor;
        lf.n_2 output = encoder.a(serialDescriptor);
        output.u(serialDescriptor, 0, relayDto.id);
        output.u(serialDescriptor, 1, relayDto.name);
        // deviceId and cameraId go through the nullable string path, so null values are written
        // instead of being rejected.
        jf.b1_2 stringSerializer = jf.b1_2.a;
        output.p(serialDescriptor, 2, stringSerializer, relayDto.deviceId);
        output.p(serialDescriptor, 3, stringSerializer, relayDto.cameraId);
        output.v(serialDescriptor);
    }

    @Override
    public final ef.a_2[] b() {
        jf.b1_2 stringSerializer = jf.b1_2.a;
        // Indexes 2 and 3 accept null values even though the keys themselves must be present.
        return new ef.a_2[]{stringSerializer, stringSerializer, s7.a_2.C(stringSerializer), s7.a_2.C(stringSerializer)};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = descriptor;
        hf.a_2 input = decoder.p(serialDescriptor);
        String id = null;
        String name = null;
        String deviceId = null;
        String cameraId = null;
        int i = 0;
        boolean reading = true;
        // Each field seen sets one bit, 1 to 8; the constructor requires all four, mask 15.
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
            } else if (index == 2) {
                deviceId = (String) input.l(serialDescriptor, 2, jf.b1_2.a, deviceId);
                i |= 4;
            } else {
                if (index != 3) {
                    // An unknown field index throws instead of being ignored.
                    throw new ef.d(index);
                }
                cameraId = (String) input.l(serialDescriptor, 3, jf.b1_2.a, cameraId);
                i |= 8;
            }
        }
        input.i(serialDescriptor);
        return new RelayDto(i, id, name, deviceId, cameraId);
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }
}
