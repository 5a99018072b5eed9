/*
 * Converts DeviceLoginInfoDto to and from any kotlinx.serialization format by walking the three
 * elements described in the static descriptor. Encoding writes each element through the matching
 * entry of DeviceLoginInfoDto.childSerializers and leaves out empty ones when the format does not
 * ask for defaults. Decoding reads elements in whatever order the format yields them and tracks
 * which arrived in a bitmask. It hands that mask to the DeviceLoginInfoDto constructor, so missing
 * elements become empty collections. The descriptor is built in a static block after INSTANCE
 * exists, because it takes that instance as an argument.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeviceLoginInfoDtoSerializer implements GeneratedSerializer {

    public static final DeviceLoginInfoDtoSerializer INSTANCE = new DeviceLoginInfoDtoSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");

        List permissionSets0 = ((DeviceLoginInfoDto)value).permissionSets;
        List allCameraPermissionSets0 = ((DeviceLoginInfoDto)value).allCameraPermissionSets;
        Map cameraPermissionSets0 = ((DeviceLoginInfoDto)value).cameraPermissionSets;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] kSerializerArr = DeviceLoginInfoDto.childSerializers;
        // Elements still holding their empty defaults are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(permissionSets0, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 0, kSerializerArr[0], permissionSets0);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(allCameraPermissionSets0, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 1, kSerializerArr[1], allCameraPermissionSets0);
        }

        // List and Map equality compare contents, so any empty collection equals the empty default
        // and is skipped unless the format requests defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(cameraPermissionSets0, MapsKt.emptyMap())) {
            output.encodeSerializableElement(serialDesc, 2, kSerializerArr[2], cameraPermissionSets0);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = DeviceLoginInfoDto.childSerializers;
        // Returns a fresh array so callers cannot replace entries in the shared static one; the
        // entries are the same serializer objects.
        return new KSerializer[]{serializers[0], serializers[1], serializers[2]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] kSerializerArr = DeviceLoginInfoDto.childSerializers;
        List  permissionSets0 = null;
        List  allCameraPermissionSets0 = null;
        Map cameraPermissionSets0 = null;
        // Bits 1, 2 and 4 mark elements 0, 1 and 2 as read. For input holding only
        // cameraPermissionSets, the mask ends at 4.
        int bitMask0 = 0;
        int index = 0;

        // decodeElementIndex returns -1 once the structure has no more elements, and that value
        // ends the loop after its case does nothing.
        while (index != -1) {
            index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    break;
                case 0:
                    // The value decoded so far, null on first sight, is passed back to the element
                    // serializer as the previous value if the key repeats.
                    permissionSets0 = (List ) input.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], permissionSets0);
                    bitMask0 |= 1;
                    break;
                case 1:
                    allCameraPermissionSets0 = (List ) input.decodeSerializableElement(serialDesc, 1, kSerializerArr[1], allCameraPermissionSets0);
                    bitMask0 |= 2;
                    break;
                case 2:
                    cameraPermissionSets0 = (Map) input.decodeSerializableElement(serialDesc, 2, kSerializerArr[2], cameraPermissionSets0);
                    bitMask0 |= 4;
                    break;
                default:
                    // An index outside 0 to 2 matches no field, so decoding stops with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDesc);
        return new DeviceLoginInfoDto(bitMask0, permissionSets0, allCameraPermissionSets0, cameraPermissionSets0);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("DeviceLoginInfoDto", INSTANCE, 3);
        // Passing true marks each element optional, so decoding succeeds when a key is absent. The
        // order of these calls fixes indexes 0, 1 and 2.
        serialDesc.addElement("permissionSets", true);
        serialDesc.addElement("allCameraPermissionSets", true);
        serialDesc.addElement("cameraPermissionSets", true);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Uses the library default, since DeviceLoginInfoDto takes no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
