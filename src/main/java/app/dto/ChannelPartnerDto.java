package app.dto;

import app.collect.k_2;
import ef.a_2;
import java.util.List;
import jf.c_2;
import jf.p0_2;

public final class ChannelPartnerDto {

    public static final ChannelPartnerDtoCompanion Companion = new ChannelPartnerDtoCompanion();

    /**
     * Slot 2 holds the list serializer for endUsers. The null slots are the two string fields,
     * which the serializer writes directly.
     */
    public static final a_2[] childSerializers = new a_2[]{
            null,
            null,
            new c_2(EndUserDtoSerializer.instance)
    };

    public final String id;
    public final String name;
    public final List<EndUserDto> endUsers;

    /**
     * seen0 bits are 1 for id, 2 for name and 4 for endUsers. For example, a mask of 3, with no
     * companies, fails the check below.
     */
    public ChannelPartnerDto(int seen0, String id, String name, List<EndUserDto> endUsers) {
        // every required field has to be present in the decoded bit mask
        if (7 != (seen0 & 7)) {
            p0_2.e(seen0, 7, ChannelPartnerDtoSerializer.instance.e());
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

        if (!k_2.a(this.id, that.id)) return false;
        if (!k_2.a(this.name, that.name)) return false;
        if (!k_2.a(this.endUsers, that.endUsers)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields in the same order as equals, so equal objects hash alike.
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
