package app.dto;

import java.util.List;

public final class DeviceSensorsResponseDtoSerializer implements jf.z_2 {
    public static final DeviceSensorsResponseDtoSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        DeviceSensorsResponseDtoSerializer serializer = new DeviceSensorsResponseDtoSerializer();
        INSTANCE = serializer;
        // All three elements are marked required, including sensors.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.DeviceSensorsResponseDto", serializer, 3);
        serialDescriptor.b("deviceId", false);
        serialDescriptor.b("locationId", false);
        serialDescriptor.b("sensors", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object obj) {
        DeviceSensorsResponseDto value = (DeviceSensorsResponseDto) obj;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor2 = descriptor;
        lf.n_2 output = encoder.a(descriptor2);
        // The sensors serializer is read from the DTO's shared array at index 2, which must line
        // up with the descriptor.
        ef.a_2[] serializers = DeviceSensorsResponseDto.childSerializers;
        output.u(descriptor2, 0, value.deviceId);
        output.u(descriptor2, 1, value.locationId);
        // sensors is written through the nullable path, so a null list can be encoded even though
        // the element is required.
        output.p(descriptor2, 2, serializers[2], value.sensors);
        output.v(descriptor2);
    }

    @Override
    public final ef.a_2[] b() {
        // The nullable wrapper on index 2 matches the nullable write and read of sensors.
        return new ef.a_2[]{jf.b1_2.a, jf.b1_2.a, s7.a_2.C(DeviceSensorsResponseDto.childSerializers[2])};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor2 = e();
        hf.a_2 response = decoder.p(descriptor2);
        ef.a_2[] serializers = DeviceSensorsResponseDto.childSerializers;
        boolean decoding = true;
        String deviceId = null;
        String locationId = null;
        Object obj = null;
        int seen = 0;
        while (decoding) {
            int index = response.h(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                deviceId = response.c(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                locationId = response.c(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                // The earlier value is passed in so a repeated sensors key replaces or merges the
                // previous list.
                obj = response.l(descriptor2, 2, serializers[2], obj);
                seen |= 4;
            } else {
                throw new ef.d(index);
            }
        }
        response.i(descriptor2);
        // A missing required key leaves its bit clear, and the constructor can then reject the
        // mask.
        return new DeviceSensorsResponseDto(seen, deviceId, locationId, (List) obj);
    }
}
