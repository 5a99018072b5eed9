/*
 * Immutable record of a device's connection details: scheme, URL, port, connection type, device
 * and tenant ids, and an allowIce flag. DeviceJniDataSerializer calls the mask constructor after
 * decoding, and the plain constructor builds values in code. equals, hashCode and toString cover
 * all seven properties in declaration order.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DeviceJniData {
    public final Boolean allowIce;
    public final String connectionType;
    public final String deviceId;
    public final String deviceUrl;
    public final int port;
    public final String scheme;
    public final String tenantId;
    /**
     * Gives access to the serializer through serializer().
     */
    public static final DeviceJniDataCompanion Companion = new DeviceJniDataCompanion();

    /**
     * Bit n of seenMask is set when property n in declaration order was decoded, so 127 means all
     * seven. For example, 63 (allowIce absent) goes to throwMissingFieldException, and throw null
     * runs only if that helper returns.
     */
    public DeviceJniData(int seenMask, String scheme, String deviceUrl, int port, String connectionType, String deviceId, String tenantId, Boolean allowIce) {
        // All seven properties must have been read.
        if (127 != (seenMask & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, DeviceJniDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.scheme = scheme;
        this.deviceUrl = deviceUrl;
        this.port = port;
        this.connectionType = connectionType;
        this.deviceId = deviceId;
        this.tenantId = tenantId;
        this.allowIce = allowIce;
    }

    /**
     * Only scheme and connectionType are null-checked here; deviceId, tenantId and allowIce may be
     * null, matching the nullable serializers for elements 4 to 6.
     */
    public DeviceJniData(String scheme, String deviceUrl, int port, String connectionType, String deviceId, String tenantId, Boolean allowIce) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        this.scheme = scheme;
        this.deviceUrl = deviceUrl;
        this.port = port;
        this.connectionType = connectionType;
        this.deviceId = deviceId;
        this.tenantId = tenantId;
        this.allowIce = allowIce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceJniData)) {
            return false;
        }
        DeviceJniData deviceJniData = (DeviceJniData) obj;
        // Intrinsics.areEqual accepts nulls, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.scheme, deviceJniData.scheme)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceUrl, deviceJniData.deviceUrl)) {
            return false;
        }
        if (this.port != deviceJniData.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, deviceJniData.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, deviceJniData.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tenantId, deviceJniData.tenantId)) {
            return false;
        }
        return Intrinsics.areEqual(this.allowIce, deviceJniData.allowIce);
    }

    @Override
    public final int hashCode() {
        // The four leading properties are hashed directly, and each nullable one adds 0 when null
        // before the next multiply by 31.
        int hash = (((this.scheme.hashCode() * 31 + this.deviceUrl.hashCode()) * 31 + Integer.hashCode(this.port)) * 31 + this.connectionType.hashCode()) * 31;
        String deviceId = this.deviceId;
        int hashCode = (hash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String tenantId = this.tenantId;
        int hashCode2 = (hashCode + (tenantId == null ? 0 : tenantId.hashCode())) * 31;
        Boolean allowIce = this.allowIce;
        return hashCode2 + (allowIce != null ? allowIce.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceJniData(scheme=").append(this.scheme).append(", deviceUrl=").append(this.deviceUrl).append(", port=");
        builder.append(this.port);
        builder.append(", connectionType=");
        builder.append(this.connectionType);
        builder.append(", deviceId=");
        builder.append(this.deviceId).append(", tenantId=").append(this.tenantId).append(", allowIce=");
        return builder.append(this.allowIce).append(")").toString();
    }
}
