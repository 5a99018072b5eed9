/*
 * Bundles an IntentSender with an Intent and two flag values, and writes them to a Parcel.
 */
package app.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.collect.k_2;

import parcel.ParcelableCreator;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelableCreator(27);
    public final int flagsMask;
    public final int flagsValues;
    public final Intent intent;
    public final IntentSender sender;

    /**
     * Argument order is sender, intent, flagsMask, flagsValues.
     */
    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        this.sender = intentSender;
        this.intent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        k_2.e(parcel, "dest");
        // Fields are written as sender, intent, flagsMask, flagsValues. writeParcelable records a
        // null sender or intent as a null marker, so either may be null.
        parcel.writeParcelable(sender, i);
        parcel.writeParcelable(intent, i);
        parcel.writeInt(flagsMask);
        parcel.writeInt(flagsValues);
    }

}
