package app.dto;

/**
 * Writes and reads AdcIntegrationEventInfoDto by field index 0 to 3, in the order the names are
 * registered below.
 */
public final class AdcIntegrationEventInfoDtoSerializer implements jf.z_2 {
    public static final AdcIntegrationEventInfoDtoSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        AdcIntegrationEventInfoDtoSerializer serializer = new AdcIntegrationEventInfoDtoSerializer();
        INSTANCE = serializer;
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.AdcIntegrationEventInfoDto", serializer, 4);
        // Only cameraUniqueId is marked optional; the other three must be present when decoding.
        serialDescriptor.b("cameraUniqueId", true);
        serialDescriptor.b("timeMicros", false);
        serialDescriptor.b("locationId", false);
        serialDescriptor.b("tenantId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        bc.k_2.e(value, "value");
        gf.e_2 serialDescriptor = descriptor;
        lf.n_2 output = encoder.a(serialDescriptor);
        String cameraUniqueId = ((AdcIntegrationEventInfoDto) value).cameraUniqueId;
        // The optional camera id is written only when set or when defaults are encoded.
        if (output.w(serialDescriptor) || cameraUniqueId != null) {
            output.p(serialDescriptor, 0, jf.b1_2.a, cameraUniqueId);
        }
        AdcIntegrationEventInfoDto adcIntegrationEventInfoDto = (AdcIntegrationEventInfoDto) value;
        // Field indexes here must match the registration order in the static block.
        output.n(serialDescriptor, 1, adcIntegrationEventInfoDto.timeMicros);
        output.u(serialDescriptor, 2, adcIntegrationEventInfoDto.locationId);
        output.u(serialDescriptor, 3, adcIntegrationEventInfoDto.tenantId);
        output.v(serialDescriptor);
    }

    @Override
    public final ef.a_2[] b() {
        jf.b1_2 stringSerializer = jf.b1_2.a;
        // Element serializers by index; the camera id slot is nullable and the rest are not.
        return new ef.a_2[]{s7.a_2.C(stringSerializer), jf.k0_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = descriptor;
        hf.a_2 input = decoder.p(serialDescriptor);
        String cameraUniqueId = null;
        String locationId = null;
        String tenantId = null;
        int i = 0;
        long timeMicros = 0;
        boolean reading = true;
        // Fields may arrive in any order; each one sets its own bit in i, and -1 marks the end of
        // the object.
        while (reading) {
            int index = input.h(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                cameraUniqueId = (String) input.l(serialDescriptor, 0, jf.b1_2.a, cameraUniqueId);
                i |= 1;
            } else if (index == 1) {
                timeMicros = input.o(serialDescriptor, 1);
                i |= 2;
            } else if (index == 2) {
                locationId = input.c(serialDescriptor, 2);
                i |= 4;
            } else {
                if (index != 3) {
                    // An index outside 0 to 3 is rejected rather than skipped.
                    throw new ef.d(index);
                }
                tenantId = input.c(serialDescriptor, 3);
                i |= 8;
            }
        }
        // Ends the structure before the constructor checks that the required bits are set.
        input.i(serialDescriptor);
        return new AdcIntegrationEventInfoDto(i, cameraUniqueId, timeMicros, locationId, tenantId);
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }
}
