/*
 * Holds one event payload (an optional camera id, a microsecond timestamp, a location id and a
 * tenant id) and turns it into an AlertEventInfo for the rest of the app.
 * AdcIntegrationEventInfoDtoSerializer decodes the fields, builds a presence mask and hands both
 * to the constructor, which rejects input that lacks a required field. toEventInfo is the one
 * conversion out of this type. Instances are immutable and compare by value over all four fields.
 */
package app.dto;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import model.AlertEventInfo;

public final class AdcIntegrationEventInfoDto {
    public static final AdcIntegrationEventInfoDtoCompanion Companion = new AdcIntegrationEventInfoDtoCompanion();
    public final String cameraUniqueId;
    public final String locationId;
    public final String tenantId;
    public final long timeMicros;

    // Each bit of i marks a field present in the input; all but cameraUniqueId are required.
    public AdcIntegrationEventInfoDto(int i, String cameraUniqueId, long timeMicros, String locationId, String tenantId) {
        // 14 is 2|4|8, the bits for timeMicros, locationId and tenantId. A mask of 13 has the
        // timeMicros bit clear and fails here. A mask of exactly 14 passes, with cameraUniqueId
        // set to null.
        if (14 != (i & 14)) {
            PluginExceptionsKt.throwMissingFieldException(i, 14, AdcIntegrationEventInfoDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line never runs; it only tells
            // Java that the final fields need no assignment on this path.
            throw null;
        }
        if ((i & 1) == 0) {
            this.cameraUniqueId = null;
        } else {
            this.cameraUniqueId = cameraUniqueId;
        }
        this.timeMicros = timeMicros;
        this.locationId = locationId;
        this.tenantId = tenantId;
    }

    /**
     * The conversion truncates, so 1_234_567 microseconds become 1234 milliseconds and precision
     * below one millisecond is lost.
     */
    public final AlertEventInfo toEventInfo() {
        AlertEventInfo.CREATOR.getClass();
        // The timestamp arrives in microseconds and is converted to milliseconds before being
        // passed on; the final argument is always false here.
        return new AlertEventInfo(this.cameraUniqueId, TimeUnit.MICROSECONDS.toMillis(this.timeMicros), this.locationId, this.tenantId, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdcIntegrationEventInfoDto)) {
            return false;
        }
        AdcIntegrationEventInfoDto adcIntegrationEventInfoDto = (AdcIntegrationEventInfoDto) obj;
        // Compares all four fields; areEqual treats two null camera ids as equal.
        return Intrinsics.areEqual(this.cameraUniqueId, adcIntegrationEventInfoDto.cameraUniqueId) && this.timeMicros == adcIntegrationEventInfoDto.timeMicros && Intrinsics.areEqual(this.locationId, adcIntegrationEventInfoDto.locationId) && Intrinsics.areEqual(this.tenantId, adcIntegrationEventInfoDto.tenantId);
    }

    @Override
    public final int hashCode() {
        String cameraUniqueId = this.cameraUniqueId;
        // Folds the fields in declaration order with multiplier 31, counting a null camera id as
        // 0. locationId and tenantId are dereferenced directly, so they are assumed non-null.
        return this.tenantId.hashCode() + (((cameraUniqueId == null ? 0 : cameraUniqueId.hashCode()) * 31 + Long.hashCode(this.timeMicros)) * 31 + this.locationId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String cameraUniqueId = this.cameraUniqueId;
        long timeMicros = this.timeMicros;
        String locationId = this.locationId;
        String tenantId = this.tenantId;
        StringBuilder sb = new StringBuilder("AdcIntegrationEventInfoDto(cameraUniqueId=");
        sb.append(cameraUniqueId);
        sb.append(", timeMicros=");
        sb.append(timeMicros);
        sb.append(", locationId=").append(locationId).append(", tenantId=").append(tenantId);
        sb.append(")");
        return sb.toString();
    }
}
