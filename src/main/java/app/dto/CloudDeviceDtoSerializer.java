/*
 * Encodes and decodes CloudDeviceDto with kotlinx.serialization, using a descriptor of nine
 * optional elements whose indexes follow the DTO's field order. serialize writes a field only when
 * it differs from the default the DTO constructor would assign, unless the encoder asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them and sets one bit
 * per element it sees. It passes that mask to the DTO constructor, which fills in the rest.
 * childSerializers lists the element serializers in the same index order.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CloudDeviceDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; the descriptor below points back to it, and
     * CloudDeviceDtoCompanion.serializer returns it.
     */
    public static final CloudDeviceDtoSerializer INSTANCE = new CloudDeviceDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Nine elements, each added with the optional flag set to true. Indexes 0 to 8 must match
        // the switch cases in deserialize, the bit values in the DTO constructor and the order in
        // childSerializers.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.CloudDeviceDto", INSTANCE, 9);
        builder.addElement("id", true);
        builder.addElement("locationId", true);
        builder.addElement("name", true);
        builder.addElement("host", true);
        builder.addElement("port", true);
        builder.addElement("protocol", true);
        builder.addElement("inService", true);
        builder.addElement("reachable", true);
        builder.addElement("connectSettings", true);
        descriptor = builder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        CloudDeviceDto dto = (CloudDeviceDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");
        ConnectSettingsDto connectSettings = dto.connectSettings;
        boolean reachable = dto.reachable;
        boolean inService = dto.inService;
        String protocol = dto.protocol;
        int port = dto.port;
        String host = dto.host;
        String name = dto.name;
        String locationId = dto.locationId;
        String id = dto.id;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Each field is written only when it differs from its default or defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || id != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 1) || locationId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, locationId);
        }
        // Strings are compared with the constructor's defaults, so an empty name or host is left
        // out.
        if(output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(name, "")) {
            output.encodeStringElement(serialDesc, 2, name);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(host, "")) {
            output.encodeStringElement(serialDesc, 3, host);
        }
        // Example: port 443 with defaults not requested is not written, and decoding restores 443
        // because bit 0x10 stays clear.
        if(output.shouldEncodeElementDefault(serialDesc, 4) || port != 443) {
            output.encodeIntElement(serialDesc, 4, port);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(protocol, "https")) {
            output.encodeStringElement(serialDesc, 5, protocol);
        }
        // Both flags default to true, so only false is written unless defaults are requested.
        if(output.shouldEncodeElementDefault(serialDesc, 6) || !inService) {
            output.encodeBooleanElement(serialDesc, 6, inService);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 7) || !reachable) {
            output.encodeBooleanElement(serialDesc, 7, reachable);
        }
        if(output.shouldEncodeElementDefault(serialDesc, 8) || connectSettings != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, ConnectSettingsDtoSerializer.INSTANCE, connectSettings);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        String id = null;
        String locationId = null;
        String name = null;
        String host = null;
        String protocol = null;
        ConnectSettingsDto connectSettings = null;
        // seen gathers one bit per decoded index (1 << index), the layout the DTO constructor
        // tests.
        int seen = 0;
        int port = 0;
        boolean inService = false;
        boolean reachable = false;
        boolean isAllRead = true;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure's
        // elements.
        while(isAllRead) {
            int index = input.decodeElementIndex(serialDesc);
            switch(index) {
            case -1:
                isAllRead = false;
                break;
            case 0:
                // Nullable elements get the previous value passed in, which is null unless the
                // element already appeared.
                id = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, id);
                seen |= 1;
                break;
            case 1:
                locationId = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, locationId);
                seen |= 2;
                break;
            case 2:
                name = input.decodeStringElement(serialDesc, 2);
                seen |= 4;
                break;
            case 3:
                host = input.decodeStringElement(serialDesc, 3);
                seen |= 8;
                break;
            case 4:
                port = input.decodeIntElement(serialDesc, 4);
                seen |= 0x10;
                break;
            case 5:
                protocol = input.decodeStringElement(serialDesc, 5);
                seen |= 0x20;
                break;
            case 6:
                inService = input.decodeBooleanElement(serialDesc, 6);
                seen |= 0x40;
                break;
            case 7:
                reachable = input.decodeBooleanElement(serialDesc, 7);
                seen |= 0x80;
                break;
            case 8:
                connectSettings = (ConnectSettingsDto) input.decodeNullableSerializableElement(serialDesc, 8, ConnectSettingsDtoSerializer.INSTANCE, connectSettings);
                seen |= 0x100;
                break;
            default:
                // Any index outside 0 to 8 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Elements that never appeared reach the constructor as null, 0 or false, but their bits
        // are clear, so the constructor replaces them with its defaults.
        return new CloudDeviceDto(seen, id, locationId, name, host, port, protocol, inService, reachable, connectSettings);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order follows element indexes; id, locationId and connectSettings get nullable wrappers
        // because they may hold null, and the other six are used as they are.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ConnectSettingsDtoSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CloudDeviceDto has no type parameters, so this delegates to the interface's default
        // implementation.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
