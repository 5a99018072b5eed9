package app.device;

import jf.b1_2;
import jf.e0_2;
import jf.r0_2;
import jf.z_2;

/**
 * Serializer for DeviceJniData. The descriptor names seven properties, and their order here must
 * match the indices used by decode and encode.
 */
public final class DeviceJniDataSerializer implements z_2 {
    public static final DeviceJniDataSerializer INSTANCE;
    private static final gf.e_2 descriptor;

    static {
        DeviceJniDataSerializer deviceJniDataSerializer = new DeviceJniDataSerializer();
        INSTANCE = deviceJniDataSerializer;
        // None of the properties are marked optional, so every one must be present in the input.
        r0_2 serialDescriptor = new r0_2("net.rendadex.mobile.model.device.DeviceJniData", deviceJniDataSerializer, 7);
        serialDescriptor.b("scheme", false);
        serialDescriptor.b("deviceUrl", false);
        serialDescriptor.b("port", false);
        serialDescriptor.b("connectionType", false);
        serialDescriptor.b("deviceId", false);
        serialDescriptor.b("tenantId", false);
        serialDescriptor.b("allowIce", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ef.a_2[] b() {
        b1_2 stringSerializer = b1_2.a;
        // The first four serializers are non-null (string, string, int, string), and the last
        // three are nullable wrappers.
        return new ef.a_2[]{stringSerializer, stringSerializer, e0_2.a, stringSerializer, s7.a_2.C(stringSerializer), s7.a_2.C(stringSerializer), s7.a_2.C(jf.f_2.a)};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = descriptor;
        hf.a_2 compositeDecoder = decoder.p(serialDescriptor);
        int mask = 0;
        int port = 0;
        String scheme = null;
        String deviceUrl = null;
        String connectionType = null;
        String deviceId = null;
        String tenantId = null;
        Boolean allowIce = null;
        boolean reading = true;
        while (reading) {
            // Index -1 ends the object, and an index outside 0 to 6 throws.
            int index = compositeDecoder.h(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    scheme = compositeDecoder.c(serialDescriptor, 0);
                    // Each field sets its own bit, so a complete object produces the mask 127
                    // (binary 1111111), which the constructor checks.
                    mask |= 1;
                    break;
                case 1:
                    deviceUrl = compositeDecoder.c(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    port = compositeDecoder.q(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    connectionType = compositeDecoder.c(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    // The previously decoded value is passed back in, so a repeated key is decoded
                    // using the earlier value.
                    deviceId = (String) compositeDecoder.l(serialDescriptor, 4, b1_2.a, deviceId);
                    mask |= 16;
                    break;
                case 5:
                    tenantId = (String) compositeDecoder.l(serialDescriptor, 5, b1_2.a, tenantId);
                    mask |= 32;
                    break;
                case 6:
                    allowIce = (Boolean) compositeDecoder.l(serialDescriptor, 6, jf.f_2.a, allowIce);
                    mask |= 64;
                    break;
                default:
                    throw new ef.d(index);
            }
        }
        // The structure must be ended before the object is built so the decoder can finish reading
        // it.
        compositeDecoder.i(serialDescriptor);
        return new DeviceJniData(mask, scheme, deviceUrl, port, connectionType, deviceId, tenantId, allowIce);
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        DeviceJniData deviceJniData = (DeviceJniData) value;
        bc.k_2.e(deviceJniData, "value");
        gf.e_2 serialDescriptor = descriptor;
        // The properties are written in descriptor order, and the three nullable ones go through
        // the nullable serializer path.
        lf.n_2 output = encoder.a(serialDescriptor);
        output.u(serialDescriptor, 0, deviceJniData.scheme);
        output.u(serialDescriptor, 1, deviceJniData.deviceUrl);
        output.l(2, deviceJniData.port, serialDescriptor);
        output.u(serialDescriptor, 3, deviceJniData.connectionType);
        b1_2 stringSerializer = b1_2.a;
        output.p(serialDescriptor, 4, stringSerializer, deviceJniData.deviceId);
        output.p(serialDescriptor, 5, stringSerializer, deviceJniData.tenantId);
        output.p(serialDescriptor, 6, jf.f_2.a, deviceJniData.allowIce);
        output.v(serialDescriptor);
    }
}
