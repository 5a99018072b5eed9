/*
 * Holds a login token string and an integer expires value, both required.
 * DeviceLoginTokenDtoSerializer passes its presence bitmask to the constructor, which throws
 * unless both bits are set. Equality and hashing use the two fields.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DeviceLoginTokenDto {
    public static final DeviceLoginTokenDtoCompanion Companion = new DeviceLoginTokenDtoCompanion();
    public final String token;
    public final int expires;

    /**
     * Bit 1 marks token and bit 2 marks expires. Because expires is a primitive it arrives as 0
     * when absent, so the bitmask, not the value, is what detects that it is missing.
     */
    public DeviceLoginTokenDto(String token, int seen, int expires) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DeviceLoginTokenDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.expires = expires;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceLoginTokenDto)) {
            return false;
        }
        DeviceLoginTokenDto deviceLoginTokenDto = (DeviceLoginTokenDto) other;
        if (!Intrinsics.areEqual(this.token, deviceLoginTokenDto.token) || this.expires != deviceLoginTokenDto.expires) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.token.hashCode() * 31) + Integer.hashCode(this.expires);
    }

    @Override
    public final String toString() {
        String token = this.token;
        int expires = this.expires;
        return "DeviceLoginTokenDto(token=" + token + ", expires=" + expires + ")";
    }
}
