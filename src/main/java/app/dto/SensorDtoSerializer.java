package app.dto;

public final class SensorDtoSerializer implements jf.z_2 {
    public static final SensorDtoSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        // The singleton is created before the descriptor so the descriptor can hold a reference
        // back to this serializer.
        SensorDtoSerializer sensorDtoSerializer = new SensorDtoSerializer();
        INSTANCE = sensorDtoSerializer;
        // Six elements are declared; their order fixes the element indices 0 to 5 used by the
        // encoder and the decoder below.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.SensorDto", sensorDtoSerializer, 6);
        serialDescriptor.b("sensorId", false);
        serialDescriptor.b("name", false);
        // The true flag marks cameraUniqueId and the three following elements as optional, so a
        // payload may leave them out.
        serialDescriptor.b("cameraUniqueId", true);
        serialDescriptor.b("parentId", true);
        serialDescriptor.b("address", true);
        serialDescriptor.b("imageOffset", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object obj) {
        SensorDto value = (SensorDto) obj;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor2 = descriptor;
        lf.n_2 output = encoder.a(descriptor2);
        // Indices 0 and 1 are written unconditionally because the descriptor marks sensorId and
        // name as required.
        output.u(descriptor2, 0, value.sensorId);
        output.u(descriptor2, 1, value.name);
        // optional fields are written only when not null or when defaults must be encoded
        if (output.w(descriptor2) || value.cameraUniqueId != null) {
            output.p(descriptor2, 2, jf.b1_2.a, value.cameraUniqueId);
        }
        if (output.w(descriptor2) || value.parentId != null) {
            output.p(descriptor2, 3, jf.b1_2.a, value.parentId);
        }
        if (output.w(descriptor2) || value.address != null) {
            output.p(descriptor2, 4, jf.e0_2.a, value.address);
        }
        if (output.w(descriptor2) || value.imageOffset != null) {
            output.p(descriptor2, 5, jf.e0_2.a, value.imageOffset);
        }
        // Closes the structure opened above; it must run after every element has been written.
        output.v(descriptor2);
    }

    @Override
    public final ef.a_2[] b() {
        jf.b1_2 stringSerializer = jf.b1_2.a;
        // The nullable wrappers in this array must match the element order in the descriptor,
        // index for index.
        ef.a_2 nullableString = s7.a_2.C(stringSerializer);
        ef.a_2 nullableString2 = s7.a_2.C(stringSerializer);
        jf.e0_2 intSerializer = jf.e0_2.a;
        ef.a_2 nullableInt = s7.a_2.C(intSerializer);
        ef.a_2 nullableInt2 = s7.a_2.C(intSerializer);
        return new ef.a_2[]{stringSerializer, stringSerializer, nullableString, nullableString2, nullableInt, nullableInt2};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor2 = e();
        hf.a_2 response = decoder.p(descriptor2);
        // Each decoded element sets its own bit, for example sensorId sets 1 and imageOffset sets
        // 32, so having all six gives 63.
        int seen = 0;
        boolean decoding = true;
        String sensorId = null;
        String name = null;
        String cameraUniqueId = null;
        String parentId = null;
        Integer address = null;
        Integer imageOffset = null;
        while (decoding) {
            int index = response.h(descriptor2);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    sensorId = response.c(descriptor2, 0);
                    seen |= 1;
                    continue;
                case 1:
                    name = response.c(descriptor2, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // The previous value is passed in so a repeated key can be merged with or
                    // replace the earlier one.
                    cameraUniqueId = (String) response.l(descriptor2, 2, jf.b1_2.a, cameraUniqueId);
                    seen |= 4;
                    continue;
                case 3:
                    parentId = (String) response.l(descriptor2, 3, jf.b1_2.a, parentId);
                    seen |= 8;
                    continue;
                case 4:
                    address = (Integer) response.l(descriptor2, 4, jf.e0_2.a, address);
                    seen |= 16;
                    continue;
                case 5:
                    imageOffset = (Integer) response.l(descriptor2, 5, jf.e0_2.a, imageOffset);
                    seen |= 32;
                    continue;
                default:
                    // Any index other than -1 or 0 to 5 is rejected instead of being skipped.
                    throw new ef.d(index);
            }
        }
        response.i(descriptor2);
        // The bitmask is passed through so the constructor can reject missing required fields and
        // clear absent optional ones.
        return new SensorDto(seen, sensorId, name, cameraUniqueId, parentId, address, imageOffset);
    }
}
