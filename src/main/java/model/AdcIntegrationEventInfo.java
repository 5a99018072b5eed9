/*
 * Immutable value holding four required strings for an integration event, compared by value and
 * passed between Android components as a Parcelable. The constructor rejects null for every field.
 * writeToParcel emits the four strings in declaration order and CREATOR reads them back in that
 * same order, so the two must change together.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import common.Logger;

public final class AdcIntegrationEventInfo implements Event, Parcelable {
    public static final Logger LOGGER =
        new Logger(AdcIntegrationEventInfo.class.getSimpleName(), 0);
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Java evaluates the four
     * readString arguments left to right, which matches the write order. A null string in the
     * parcel makes the constructor throw.
     */
    public static final Parcelable.Creator<AdcIntegrationEventInfo> CREATOR = new Parcelable.Creator<AdcIntegrationEventInfo>() {
        @Override
        public AdcIntegrationEventInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AdcIntegrationEventInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public AdcIntegrationEventInfo[] newArray(int size) {
            return new AdcIntegrationEventInfo[size];
        }
    };
    public final String integrationId;
    public final String deviceId;
    public final String deviceCategory;
    public final String timestamp;

    public AdcIntegrationEventInfo(final String integrationId, final String deviceId, final String deviceCategory, final String timestamp) {
        Intrinsics.checkNotNullParameter(integrationId, "integrationId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceCategory, "deviceCategory");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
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
        // Compares field by field. areEqual treats two nulls as equal, though the constructor
        // already forbids null here.
        return Intrinsics.areEqual(this.integrationId, adcIntegrationEventInfo.integrationId) && Intrinsics.areEqual(this.deviceId, adcIntegrationEventInfo.deviceId) && Intrinsics.areEqual(this.deviceCategory, adcIntegrationEventInfo.deviceCategory) && Intrinsics.areEqual(this.timestamp, adcIntegrationEventInfo.timestamp);
    }

    @Override
    public final int hashCode() {
        // Combines the four string hashes as ((integrationId*31 + deviceId)*31 +
        // deviceCategory)*31 + timestamp, wrapping on int overflow. With hashes 1, 2, 3 and 4 that
        // gives ((31+2)*31+3)*31+4 = 31810.
        return this.timestamp.hashCode() + ((this.integrationId.hashCode() * 31 + this.deviceId.hashCode()) * 31 + this.deviceCategory.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("AdcIntegrationEventInfo(integrationId=").append(this.integrationId).append(", deviceId=").append(this.deviceId).append(", deviceCategory=");
        sb.append(this.deviceCategory);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order of these writes defines the parcel layout that CREATOR reads.
        parcel.writeString(this.integrationId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceCategory);
        parcel.writeString(this.timestamp);
    }
}
