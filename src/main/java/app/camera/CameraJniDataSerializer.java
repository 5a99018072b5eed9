package app.camera;

import jf.b1_2;
import jf.r0_2;
import jf.z_2;

/**
 * Serializer with two fields: index 0 is cameraId, a required string, and index 1 is logicalName,
 * a nullable string.
 */
public final class CameraJniDataSerializer implements z_2 {

    public static final CameraJniDataSerializer INSTANCE = new CameraJniDataSerializer();

    private static final gf.e_2 descriptor;

    static {
        // The serial name and the field names are part of the data format; renaming them breaks
        // data that is already encoded.
        r0_2 serialDescriptor = new r0_2("net.rendadex.mobile.model.camera.CameraJniData", INSTANCE, 2);
        serialDescriptor.b("cameraId", false);
        serialDescriptor.b("logicalName", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ef.a_2[] b() {
        b1_2 stringSerializer = b1_2.a;
        return new ef.a_2[]{stringSerializer, s7.a_2.C(stringSerializer)};
    }

    @Override
    public final gf.e_2 e() {
        return descriptor;
    }

    @Override
    public final void a(lf.n_2 encoder, Object cameraJniData) {
        CameraJniData value = (CameraJniData) cameraJniData;
        bc.k_2.e(value, "value");
        gf.e_2 descriptor = CameraJniDataSerializer.descriptor;
        lf.n_2 compositeEncoder = encoder.a(descriptor);
        compositeEncoder.u(descriptor, 0, value.cameraId);
        compositeEncoder.p(descriptor, 1, b1_2.a, value.logicalName);
        compositeEncoder.v(descriptor);
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        String cameraId;
        bc.k_2.e(decoder, "decoder");
        gf.e_2 descriptor = CameraJniDataSerializer.descriptor;
        hf.a_2 composite = decoder.p(descriptor);
        boolean reading = true;
        String decodedId = null;
        // Bit 0 is set when cameraId is read and bit 1 when logicalName is read; the constructor
        // checks both.
        int mask = 0;
        String logicalName = null;
        while (true) {
            cameraId = decodedId;
            if (!reading) {
                break;
            }
            // -1 marks the end of the fields; any index other than 0 or 1 throws.
            int index = composite.h(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                decodedId = composite.c(descriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new ef.d(index);
                }
                logicalName = (String) composite.l(descriptor, 1, b1_2.a, logicalName);
                mask |= 2;
            }
        }
        composite.i(descriptor);
        return new CameraJniData(cameraId, mask, logicalName);
    }
}
