/*
 * Holds four independent connection flags and moves them between Android components as a
 * Parcelable. writeToParcel writes each flag as int 1 or 0, and CREATOR reads four ints back in
 * the same order. Two instances are equal only when all four flags match.
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectSettings implements Parcelable {
    public static final Parcelable.Creator<ConnectSettings> CREATOR = new Parcelable.Creator<ConnectSettings>() {
        @Override
        public ConnectSettings createFromParcel(Parcel parcel) {
            // Reads must follow the write order disableDirectConnect, disableLsf, disableP2p,
            // disableRelay; any nonzero int counts as true.
            return new ConnectSettings(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public ConnectSettings[] newArray(int size) {
            return new ConnectSettings[size];
        }
    };
    public final boolean disableDirectConnect;
    public final boolean disableLsf;
    public final boolean disableP2p;
    public final boolean disableRelay;

    public ConnectSettings(boolean disableDirectConnect, boolean disableLsf, boolean disableP2p, boolean disableRelay) {
        this.disableDirectConnect = disableDirectConnect;
        this.disableLsf = disableLsf;
        this.disableP2p = disableP2p;
        this.disableRelay = disableRelay;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectSettings)) {
            return false;
        }
        ConnectSettings connectSettings = (ConnectSettings) obj;
        if (this.disableDirectConnect != connectSettings.disableDirectConnect) {
            return false;
        }
        if (this.disableLsf != connectSettings.disableLsf) {
            return false;
        }
        if (this.disableP2p != connectSettings.disableP2p) {
            return false;
        }
        return this.disableRelay == connectSettings.disableRelay;
    }

    @Override
    public final int hashCode() {
        // Folds Boolean.hashCode (1231 for true, 1237 for false) with 31 in field order, with
        // disableRelay added last; all four flags false gives ((1237*31+1237)*31+1237)*31+1237 =
        // 38079808.
        return Boolean.hashCode(this.disableRelay) + ((Boolean.hashCode(this.disableDirectConnect) * 31 + Boolean.hashCode(this.disableLsf)) * 31 + Boolean.hashCode(this.disableP2p)) * 31;
    }

    @Override
    public final String toString() {
        // Output looks like ConnectSettings(disableDirectConnect=false, disableLsf=true,
        // disableP2p=false, disableRelay=false).
        StringBuilder builder = new StringBuilder("ConnectSettings(disableDirectConnect=");
        builder.append(this.disableDirectConnect);
        builder.append(", disableLsf=");
        builder.append(this.disableLsf);
        builder.append(", disableP2p=");
        builder.append(this.disableP2p);
        builder.append(", disableRelay=");
        builder.append(this.disableRelay);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The four writes must stay in the same order as CREATOR's reads.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.disableDirectConnect ? 1 : 0);
        parcel.writeInt(this.disableLsf ? 1 : 0);
        parcel.writeInt(this.disableP2p ? 1 : 0);
        parcel.writeInt(this.disableRelay ? 1 : 0);
    }
}
