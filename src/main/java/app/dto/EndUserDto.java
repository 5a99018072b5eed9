/*
 * Immutable end-user entry of id and name, created by EndUserDtoSerializer and held in
 * ChannelPartnerDto lists. equals, hashCode and toString use both fields.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class EndUserDto {

    public static final EndUserDtoCompanion Companion = new EndUserDtoCompanion();
    public final String id;
    public final String name;

    /**
     * Unlike the other constructors here, the mask is the second parameter, between id and name.
     * Example: seen0 = 1 (id only) gives 1 & 3 = 1, so construction fails.
     */
    public EndUserDto(String id, int seen0, String name) {
        // every required field has to be present in the decoded bit mask
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, EndUserDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EndUserDto)) return false;

        EndUserDto that = (EndUserDto) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EndUserDto(id=" + id + ", name=" + name + ")";
    }

}
