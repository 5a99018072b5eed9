/*
 * Converts DeviceJniData to and from kotlinx.serialization formats through a single shared
 * instance. The static block builds a descriptor with seven elements whose indexes 0 to 6 follow
 * the class's property order, and childSerializers, deserialize and serialize all rely on that
 * numbering. deserialize records each decoded index as a bit in a mask and leaves the
 * missing-field check to the DeviceJniData constructor.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceJniDataSerializer implements GeneratedSerializer {
    public static final DeviceJniDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceJniDataSerializer deviceJniDataSerializer = new DeviceJniDataSerializer();
        INSTANCE = deviceJniDataSerializer;
        // 7 is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.model.device.DeviceJniData", deviceJniDataSerializer, 7);
        // false marks each element as not optional, so all seven must be present when decoding.
        serialDescriptor.addElement("scheme", false);
        serialDescriptor.addElement("deviceUrl", false);
        serialDescriptor.addElement("port", false);
        serialDescriptor.addElement("connectionType", false);
        serialDescriptor.addElement("deviceId", false);
        serialDescriptor.addElement("tenantId", false);
        serialDescriptor.addElement("allowIce", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer for each element index: strings for 0, 1 and 3, an int for 2, and
        // nullable wrappers for deviceId, tenantId and allowIce.
        return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        int port = 0;
        String scheme = null;
        String deviceUrl = null;
        String connectionType = null;
        String deviceId = null;
        String tenantId = null;
        Boolean allowIce = null;
        boolean reading = true;
        // Reads elements in whatever order the decoder yields them until decodeElementIndex
        // returns -1 (CompositeDecoder.DECODE_DONE).
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    scheme = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Element n sets bit 1 << n. For example, input with only scheme, deviceUrl,
                    // port and connectionType ends with mask 15, which the constructor rejects
                    // because it is not 127.
                    mask |= 1;
                    break;
                case 1:
                    deviceUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    port = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    connectionType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    deviceId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, deviceId);
                    mask |= 16;
                    break;
                case 5:
                    tenantId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, tenantId);
                    mask |= 32;
                    break;
                case 6:
                    allowIce = (Boolean) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, allowIce);
                    mask |= 64;
                    break;
                default:
                    // An index outside 0 to 6 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the loop finishes; a thrown exception skips it.
        compositeDecoder.endStructure(serialDescriptor);
        // port defaults to 0 and the strings to null when absent, but the mask check stops such an
        // instance from being built.
        return new DeviceJniData(mask, scheme, deviceUrl, port, connectionType, deviceId, tenantId, allowIce);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeviceJniData deviceJniData = (DeviceJniData) value;
        Intrinsics.checkNotNullParameter(deviceJniData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Writes all seven elements in index order; the nullable ones go through
        // encodeNullableSerializableElement, so null ids or a null allowIce are accepted.
        output.encodeStringElement(serialDescriptor, 0, deviceJniData.scheme);
        output.encodeStringElement(serialDescriptor, 1, deviceJniData.deviceUrl);
        output.encodeIntElement(serialDescriptor, 2, deviceJniData.port);
        output.encodeStringElement(serialDescriptor, 3, deviceJniData.connectionType);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, deviceJniData.deviceId);
        output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, deviceJniData.tenantId);
        output.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, deviceJniData.allowIce);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // DeviceJniData has no type parameters, so the default implementation is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
