/*
 * Value describing an alert event: an optional camera id and start time, a required location and
 * tenant, and a multi-camera flag. It compares by value and crosses Android component boundaries
 * as a Parcelable, where writeToParcel and CREATOR share one field layout. The nullable start time
 * travels behind an int presence flag so that null survives the round trip.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import common.Logger;

public final class AlertEventInfo implements Event, Parcelable {
    public static final Logger LOGGER =
        new Logger(AlertEventInfo.class.getSimpleName(), 0);
    public final String cameraId;
    public final Long startTime;
    public final String locationId;
    public final String tenantId;
    public final boolean multiCamera;
    /**
     * Reads fields in the write order: a string, then a presence int followed by a long only when
     * that int is nonzero, then two strings, then an int turned back into the boolean. Example: a
     * parcel written with a null startTime holds 0 at that point and no long, so the next read is
     * locationId.
     */
    public static final Parcelable.Creator<AlertEventInfo> CREATOR = new Parcelable.Creator<AlertEventInfo>() {
        @Override
        public AlertEventInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AlertEventInfo(parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public AlertEventInfo[] newArray(int size) {
            return new AlertEventInfo[size];
        }
    };

    /**
     * Only locationId and tenantId are checked; cameraId and startTime may be null.
     */
    public AlertEventInfo(final String cameraId, final Long startTime, final String locationId, final String tenantId, final boolean multiCamera) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        this.cameraId = cameraId;
        this.startTime = startTime;
        this.locationId = locationId;
        this.tenantId = tenantId;
        this.multiCamera = multiCamera;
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
        if (!(o instanceof AlertEventInfo)) {
            return false;
        }
        final AlertEventInfo alertEventInfo;
        alertEventInfo = (AlertEventInfo)o;
        return Intrinsics.areEqual(this.cameraId, alertEventInfo.cameraId) && Intrinsics.areEqual(this.startTime, alertEventInfo.startTime) && Intrinsics.areEqual(this.locationId, alertEventInfo.locationId) && Intrinsics.areEqual(this.tenantId, alertEventInfo.tenantId) && this.multiCamera == alertEventInfo.multiCamera;
    }

    @Override
    public final int hashCode() {
        final String cameraId;
        cameraId = this.cameraId;
        int hashCode;
        final int n = 0;
        if (cameraId == null) {
            hashCode = 0;
        } else {
            hashCode = cameraId.hashCode();
        }
        final Long startTime = this.startTime;
        int hashCode2;
        if (startTime == null) {
            hashCode2 = n;
        } else {
            hashCode2 = startTime.hashCode();
        }
        // A null cameraId or startTime contributes 0, and then the usual 31-multiplier chain
        // follows. With both null, locationId hashing to 1, tenantId to 2 and multiCamera false
        // (1237), the result is ((0*31+1)*31+2)*31 + 1237 = 2260.
        return Boolean.hashCode(this.multiCamera) + (((hashCode * 31 + hashCode2) * 31 + this.locationId.hashCode()) * 31 + this.tenantId.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("AlertEventInfo(cameraId=");
        sb.append(this.cameraId);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", locationId=");
        sb.append(this.locationId).append(", tenantId=").append(this.tenantId).append(", multiCamera=");
        sb.append(this.multiCamera);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.cameraId);
        // The flag is written first so the reader can tell null from a real value, since writeLong
        // alone cannot carry null.
        if (this.startTime == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong((long)this.startTime);
        }
        parcel.writeString(this.locationId);
        parcel.writeString(this.tenantId);
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.multiCamera ? 1 : 0);
    }
}
