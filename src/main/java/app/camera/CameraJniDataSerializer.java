/*
 * Encodes and decodes CameraJniData as a two-element structure: element 0 is the required cameraId
 * string and element 1 is the nullable logicalName. deserialize records which indices arrive in a
 * bitmask and leaves the presence check to CameraJniData's mask constructor. Both elements must
 * therefore appear in the input, even when logicalName is null. The single INSTANCE is shared, and
 * the static descriptor is built once when the class loads.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CameraJniDataSerializer implements GeneratedSerializer {

    public static final CameraJniDataSerializer INSTANCE = new CameraJniDataSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The descriptor carries the serial name and declares two elements, matching the indices
        // used in serialize and deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.model.camera.CameraJniData", INSTANCE, 2);
        // false marks each element as not optional, which is why deserialize requires both.
        serialDescriptor.addElement("cameraId", false);
        serialDescriptor.addElement("logicalName", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must follow the element indices: a plain string for cameraId, then a nullable
        // string for logicalName.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object cameraJniData) {
        CameraJniData value = (CameraJniData) cameraJniData;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor = CameraJniDataSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeStringElement(descriptor, 0, value.cameraId);
        // logicalName may be null, so it goes through the nullable element encoder rather than
        // encodeStringElement.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.logicalName);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String cameraId;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor = CameraJniDataSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        String decodedId = null;
        int mask = 0;
        String logicalName = null;
        // Reads element indices until the decoder reports -1, meaning no more elements. Elements
        // may arrive in any order, and a repeated one overwrites the earlier value without
        // changing the mask.
        while (true) {
            // Copied on each pass so that, after the break, cameraId holds the last decoded id, or
            // null if none came.
            cameraId = decodedId;
            if (!reading) {
                break;
            }
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                decodedId = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    // Any index beyond the two declared elements is rejected rather than skipped.
                    throw new UnknownFieldException(index);
                }
                logicalName = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, logicalName);
                mask |= 2;
            }
        }
        composite.endStructure(descriptor);
        // A mask other than 3 makes the constructor throw; for example, input with only cameraId
        // gives mask 1.
        return new CameraJniData(cameraId, mask, logicalName);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
