package app.dto;

import model.AlertEventInfo;
import unnamed.DateTimePickerDialog;
import sql.SqlBuilder;

/**
 * Alert event information as received from the server; toEventInfo converts it into the app model.
 */
public final class AdcIntegrationEventInfoDto {
    public static final AdcIntegrationEventInfoDtoCompanion Companion = new AdcIntegrationEventInfoDtoCompanion();
    public final String cameraUniqueId;
    public final String locationId;
    public final String tenantId;
    public final long timeMicros;

    // Each bit of i marks a field present in the input; all but cameraUniqueId are required.
    public AdcIntegrationEventInfoDto(int i, String cameraUniqueId, long timeMicros, String locationId, String tenantId) {
        // 14 is bits 2, 4 and 8, covering timeMicros, locationId and tenantId; cameraUniqueId (bit
        // 1) may be absent.
        if (14 != (i & 14)) {
            jf.p0_2.e(i, 14, AdcIntegrationEventInfoDtoSerializer.INSTANCE.e());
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

    public final AlertEventInfo toEventInfo() {
        AlertEventInfo.CREATOR.getClass();
        int i = te.a_2.v;
        // The timestamp arrives in microseconds and is converted through the duration helpers
        // before being passed on; the final argument is always false here.
        return new AlertEventInfo(this.cameraUniqueId, te.a_2.c(hc.e0_2.M(this.timeMicros, te.c_2.MICROSECONDS)), this.locationId, this.tenantId, false);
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
        return bc.k_2.a(this.cameraUniqueId, adcIntegrationEventInfoDto.cameraUniqueId) && this.timeMicros == adcIntegrationEventInfoDto.timeMicros && bc.k_2.a(this.locationId, adcIntegrationEventInfoDto.locationId) && bc.k_2.a(this.tenantId, adcIntegrationEventInfoDto.tenantId);
    }

    @Override
    public final int hashCode() {
        String cameraUniqueId = this.cameraUniqueId;
        // tenantId and locationId are required and hashed directly; a null cameraUniqueId counts
        // as 0.
        return this.tenantId.hashCode() + SqlBuilder.addStringHash(this.locationId, SqlBuilder.addLongHash(this.timeMicros, (cameraUniqueId == null ? 0 : cameraUniqueId.hashCode()) * 31, 31), 31);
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
        DateTimePickerDialog.appendAll(sb, ", locationId=", locationId, ", tenantId=", tenantId);
        sb.append(")");
        return sb.toString();
    }
}
