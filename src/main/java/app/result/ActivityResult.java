/*
 * Carries an activity result code with optional Intent data, formats it for logging, and writes
 * itself to a Parcel.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.collect.k_2;

import parcel.ParcelableCreator;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(26);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // -1 and 0 are printed as RESULT_OK and RESULT_CANCELED; any other code, such as 1, is
        // printed as its number.
        switch (this.resultCode) {
            case -1:
                return "ActivityResult{resultCode=RESULT_OK, data=" + data + '}';
            case 0:
                return "ActivityResult{resultCode=RESULT_CANCELED, data=" + data + '}';
            default:
                return "ActivityResult{resultCode=" + this.resultCode + ", data=" + data + '}';
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        k_2.e(parcel, "dest");
        parcel.writeInt(resultCode);
        Intent intent = this.data;
        // A 1 or 0 presence flag goes before the Intent so a reader knows whether Intent data
        // follows. The layout is resultCode, then the flag, then the Intent if there is one.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }

}
