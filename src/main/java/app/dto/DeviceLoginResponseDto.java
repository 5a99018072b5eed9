/*
 * Carries the result of a device login: the host, port and scheme to connect with, whether the
 * connection is local, an ssotkp string and a list of cookie headers. Unlike the serializer-backed
 * DTOs in this package, it takes its values directly with no presence bitmask. The constructor
 * rejects a null host, scheme or ssotkp. equals, hashCode and toString cover all six fields, and a
 * static logger is created for the class.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class DeviceLoginResponseDto {
    public static final common.Logger logger = new common.Logger(DeviceLoginResponseDto.class.getSimpleName(), 0);
    public final String host;
    public final int port;
    public final boolean local;
    public final String scheme;
    public final String ssotkp;
    /**
     * Raw list compared and hashed through its own equals and hashCode, so two instances match
     * only when their header lists hold equal elements in the same order.
     */
    public final ArrayList cookieHeaders;

    public DeviceLoginResponseDto(String host, int port, boolean local, String scheme, String ssotkp, ArrayList cookieHeaders) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(ssotkp, "ssotkp");
        this.host = host;
        this.port = port;
        this.local = local;
        this.scheme = scheme;
        this.ssotkp = ssotkp;
        this.cookieHeaders = cookieHeaders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceLoginResponseDto)) {
                return false;
            }
            DeviceLoginResponseDto flags = (DeviceLoginResponseDto) other;
            if (!Intrinsics.areEqual(this.host, flags.host) || this.port != flags.port || this.local != flags.local || !Intrinsics.areEqual(this.scheme, flags.scheme) || !Intrinsics.areEqual(this.ssotkp, flags.ssotkp) || !this.cookieHeaders.equals(flags.cookieHeaders)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in the order host, port, local, scheme, ssotkp, cookieHeaders with
        // multiplier 31. The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode gives.
        return this.cookieHeaders.hashCode() + ((this.ssotkp.hashCode() + ((this.scheme.hashCode() + (((((this.host.hashCode() * 31) + this.port) * 31) + (this.local ? 1231 : 1237)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String host = this.host;
        int port = this.port;
        boolean local = this.local;
        String scheme = this.scheme;
        String ssotkp = this.ssotkp;
        ArrayList cookieHeaders = this.cookieHeaders;
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceLoginResponseDto(host=");
        sb.append(host);
        sb.append(", port=");
        sb.append(port);
        sb.append(", local=");
        sb.append(local);
        sb.append(", scheme=");
        sb.append(scheme);
        sb.append(", ssotkp=");
        sb.append(ssotkp);
        sb.append(", cookieHeaders=");
        sb.append(cookieHeaders);
        sb.append(")");
        return sb.toString();
    }
}
