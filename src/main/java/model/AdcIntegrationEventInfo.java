package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.ValueHolder;
import app.util.ParcelCreator;
import app.collect.k_2;
import hashing.SqlBuilder;
import unnamed.DateTimePickerDialog;

/**
 * Immutable event payload with four required string fields; equality, hashing and parceling all
 * cover the same four fields in the same order.
 */
public final class AdcIntegrationEventInfo implements Event, Parcelable {
    public static final ValueHolder LOGGER =
        new ValueHolder(AdcIntegrationEventInfo.class.getSimpleName(), 0);
    /**
     * Reading must consume the four strings in the order writeToParcel writes them: integrationId,
     * deviceId, deviceCategory, timestamp.
     */
    public static final Parcelable.Creator<AdcIntegrationEventInfo> CREATOR = new ParcelCreator(26);
    public final String integrationId;
    public final String deviceId;
    public final String deviceCategory;
    public final String timestamp;

    /**
     * All four arguments are checked for null under their own names, so hashCode can call them
     * without null guards.
     */
    public AdcIntegrationEventInfo(final String integrationId, final String deviceId, final String deviceCategory, final String timestamp) {
        k_2.e(integrationId, "integrationId");
        k_2.e(deviceId, "deviceId");
        k_2.e(deviceCategory, "deviceCategory");
        k_2.e(timestamp, "timestamp");
        this.integrationId = integrationId;
        this.deviceId = deviceId;
        this.deviceCategory = deviceCategory;
        this.timestamp = timestamp;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdcIntegrationEventInfo)) {
            return false;
        }
        final AdcIntegrationEventInfo adcIntegrationEventInfo;
        adcIntegrationEventInfo = (AdcIntegrationEventInfo)o;
        return k_2.a(this.integrationId, adcIntegrationEventInfo.integrationId) && k_2.a(this.deviceId, adcIntegrationEventInfo.deviceId) && k_2.a(this.deviceCategory, adcIntegrationEventInfo.deviceCategory) && k_2.a(this.timestamp, adcIntegrationEventInfo.timestamp);
    }

    @Override
    public final int hashCode() {
        return this.timestamp.hashCode() + SqlBuilder.addHash(this.deviceCategory, SqlBuilder.addHash(this.deviceId, this.integrationId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = DateTimePickerDialog.startBuilder("AdcIntegrationEventInfo(integrationId=", this.integrationId, ", deviceId=", this.deviceId, ", deviceCategory=");
        sb.append(this.deviceCategory);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Each field goes out as one string; changing this order breaks the paired reader.
        k_2.e(parcel, "dest");
        parcel.writeString(this.integrationId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceCategory);
        parcel.writeString(this.timestamp);
    }
}
