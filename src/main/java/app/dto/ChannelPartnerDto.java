/*
 * Immutable channel partner record of id, name and a list of end users, built by
 * ChannelPartnerDtoSerializer from a decoded bit mask. The constructor refuses any decode that did
 * not see all three elements. equals, hashCode and toString all cover the same three fields in
 * descriptor order.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;

public final class ChannelPartnerDto {

    public static final ChannelPartnerDtoCompanion Companion = new ChannelPartnerDtoCompanion();

    /**
     * Indexed like the descriptor elements. The two string slots are null because the serializer
     * writes those elements with encodeStringElement, and slot 2 holds the list serializer for
     * EndUserDto.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{
            null,
            null,
            new ArrayListSerializer(EndUserDtoSerializer.instance)
    };

    public final String id;
    public final String name;
    public final List<EndUserDto> endUsers;

    public ChannelPartnerDto(int seen0, String id, String name, List<EndUserDto> endUsers) {
        // every required field has to be present in the decoded bit mask
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, ChannelPartnerDtoSerializer.instance.getDescriptor());
            throw null;
        }

        this.id = id;
        this.name = name;
        this.endUsers = endUsers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelPartnerDto)) return false;

        ChannelPartnerDto that = (ChannelPartnerDto) other;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.endUsers, that.endUsers)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + endUsers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChannelPartnerDto(id=" + id + ", name=" + name + ", endUsers=" + endUsers + ")";
    }

}
