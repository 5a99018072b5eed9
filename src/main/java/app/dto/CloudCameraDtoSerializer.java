package app.dto;

import app.collect.k_2;
import ef.a_2;
import ef.d;
import gf.e_2;
import hf.b_2;
import java.util.List;
import jf.b1_2;
import jf.e0_2;
import jf.f_2;
import jf.r0_2;
import jf.z_2;
import lf.n_2;

/**
 * Serializer for 16 fields, where field index n sets bit 1<<n in the decode mask.
 */
public final class CloudCameraDtoSerializer implements z_2 {
    public static final CloudCameraDtoSerializer instance = new CloudCameraDtoSerializer();

    private static final e_2 descriptor;

    static {
        // Fields 0 to 7 are required. Fields 8 to 15 are optional and may be missing from the
        // input, in which case they keep their defaults.
        r0_2 serialDesc = new r0_2("net.rendadex.mobile.net.model.CloudCameraDto", instance, 16);
        serialDesc.b("name", false);
        serialDesc.b("uniqueId", false);
        serialDesc.b("encodedId", false);
        serialDesc.b("deviceId", false);
        serialDesc.b("deviceType", false);
        serialDesc.b("serviceState", false);
        serialDesc.b("cameraStreams", false);
        serialDesc.b("sortOrder", false);
        serialDesc.b("recordingType", true);
        serialDesc.b("eventStream", true);
        serialDesc.b("recordingStream", true);
        serialDesc.b("ptzEnabled", true);
        serialDesc.b("audioEnabled", true);
        serialDesc.b("backChannelEnabled", true);
        serialDesc.b("thumbnailUrl", true);
        serialDesc.b("cameraDeviceType", true);

        descriptor = serialDesc;
    }

    @Override
    public void a(n_2 encoder, Object value) {
        CloudCameraDto self = (CloudCameraDto) value;
        k_2.e(self, "value");
        e_2 desc = e();
        n_2 output = encoder.a(desc);

        a_2[] additionalSerializers = CloudCameraDto.serializers;

        output.u(desc, 0, self.name);
        output.u(desc, 1, self.uniqueId);
        output.u(desc, 2, self.encodedId);
        output.u(desc, 3, self.deviceId);
        output.u(desc, 4, self.deviceType);
        output.u(desc, 5, self.serviceState);
        output.q(desc, 6, additionalSerializers[6], self.cameraStreams);
        // sortOrder is an int at index 7. This call takes the index before the value, unlike the
        // other writes.
        output.l(7, self.sortOrder, desc);
        // optional fields are written only when they differ from their defaults
        if (output.w(desc) || self.recordingType != null) {
            output.p(desc, 8, b1_2.a, self.recordingType);
        }
        if (output.w(desc) || self.eventStream != null) {
            output.p(desc, 9, b1_2.a, self.eventStream);
        }
        if (output.w(desc) || self.recordingStream != null) {
            output.p(desc, 10, b1_2.a, self.recordingStream);
        }
        if (output.w(desc) || self.ptzEnabled) {
            output.c(desc, 11, self.ptzEnabled);
        }
        if (output.w(desc) || self.audioEnabled) {
            output.c(desc, 12, self.audioEnabled);
        }
        if (output.w(desc) || self.backChannelEnabled) {
            output.c(desc, 13, self.backChannelEnabled);
        }
        if (output.w(desc) || self.thumbnailUrl != null) {
            output.p(desc, 14, b1_2.a, self.thumbnailUrl);
        }
        if (output.w(desc) || self.cameraDeviceType != null) {
            output.p(desc, 15, b1_2.a, self.cameraDeviceType);
        }
        output.v(desc);
    }

    @Override
    public Object d(b_2 decoder) {
        k_2.e(decoder, "decoder");
        e_2 desc = e();
        a_2[] additionalSerializers = CloudCameraDto.serializers;

        String name;
        String uniqueId;
        String encodedId;
        String deviceId;
        String deviceType;
        String serviceState;
        List<CameraStreamDto> cameraStreams;
        String recordingType;
        String eventStream;
        String recordingStream;
        boolean ptzEnabled;
        boolean audioEnabled;
        boolean backChannelEnabled;
        String thumbnailUrl;
        String cameraDeviceType;

        int sortOrder;
        int bitMask0;
        hf.a_2 input = decoder.p(desc);
        name = null;
        uniqueId = null;
        encodedId = null;
        deviceId = null;
        deviceType = null;
        serviceState = null;
        recordingType = null;
        eventStream = null;
        recordingStream = null;
        thumbnailUrl = null;
        cameraDeviceType = null;
        cameraStreams = null;
        sortOrder = 0;
        boolean go = true;
        int i10;
        int index = 0;
        boolean ptz = false;
        boolean audio = false;
        boolean backChannel = false;
        // For example, input with only the required fields gives a mask of 255 (bits 0 to 7).
        // Adding ptzEnabled makes it 255 | 2048 = 2303.
        while (go) {
            i10 = input.h(desc);
            switch (i10) {
                case -1:
                    go = false;
                    break;
                case 0:
                    name = input.c(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    uniqueId = input.c(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    encodedId = input.c(desc, 2);
                    index |= 4;
                    break;
                case 3:
                    deviceId = input.c(desc, 3);
                    index |= 8;
                    break;
                case 4:
                    deviceType = input.c(desc, 4);
                    index |= 16;
                    break;
                case 5:
                    serviceState = input.c(desc, 5);
                    index |= 32;
                    break;
                case 6:
                    cameraStreams = (List<CameraStreamDto>) input.a(desc, 6, additionalSerializers[6], cameraStreams);
                    index |= 64;
                    break;
                case 7:
                    sortOrder = input.q(desc, 7);
                    index |= 128;
                    break;
                case 8:
                    recordingType = (String) input.l(desc, 8, b1_2.a, recordingType);
                    index |= 256;
                    break;
                case 9:
                    eventStream = (String) input.l(desc, 9, b1_2.a, eventStream);
                    index |= 512;
                    break;
                case 10:
                    recordingStream = (String) input.l(desc, 10, b1_2.a, recordingStream);
                    index |= 1024;
                    break;
                case 11:
                    // The three flags are read into locals that start at false, so a flag missing
                    // from the input decodes as false.
                    i10 = index | 2048;
                    ptz = input.f(desc, 11);
                    index = i10;
                    break;
                case 12:
                    i10 = index | 4096;
                    audio = input.f(desc, 12);
                    index = i10;
                    break;
                case 13:
                    i10 = index | 8192;
                    backChannel = input.f(desc, 13);
                    index = i10;
                    break;
                case 14:
                    thumbnailUrl = (String) input.l(desc, 14, b1_2.a, thumbnailUrl);
                    index |= 16384;
                    break;
                case 15:
                    cameraDeviceType = (String) input.l(desc, 15, b1_2.a, cameraDeviceType);
                    index |= 32768;
                    break;
                default:
                    // Any index outside 0 to 15 aborts decoding.
                    throw new d(i10);
            }

        }
        bitMask0 = index;
        ptzEnabled = ptz;
        audioEnabled = audio;
        backChannelEnabled = backChannel;
        input.i(desc);
        // The mask is passed first so that CloudCameraDto can check which fields were present.
        return new CloudCameraDto(
                bitMask0,
                name, uniqueId, encodedId, deviceId, deviceType, serviceState, cameraStreams, sortOrder, recordingType,
                eventStream, recordingStream, ptzEnabled, audioEnabled, backChannelEnabled, thumbnailUrl, cameraDeviceType
        );
    }

    @Override
    public e_2 e() {
        return descriptor;
    }

    /**
     * The slot order must follow the descriptor. The optional string fields are wrapped through
     * s7.a_2.C, while the required ones are not.
     */
    @Override
    public a_2[] b() {
        return new a_2[]{
                b1_2.a,
                b1_2.a,
                b1_2.a,
                b1_2.a,
                b1_2.a,
                b1_2.a,
                CloudCameraDto.serializers[6],
                e0_2.a,
                s7.a_2.C(b1_2.a),
                s7.a_2.C(b1_2.a),
                s7.a_2.C(b1_2.a),
                f_2.a,
                f_2.a,
                f_2.a,
                s7.a_2.C(b1_2.a),
                s7.a_2.C(b1_2.a)
        };
    }
}
