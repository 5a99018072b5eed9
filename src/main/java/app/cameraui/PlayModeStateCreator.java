/*
 * Rebuilds a PlayModeState from a Parcel and creates typed arrays for it.
 */
package app.cameraui;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.StreamQuality;
import kotlin.jvm.internal.Intrinsics;

public final class PlayModeStateCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates arguments left to right, so the reads run in write order: quality name,
        // flag, layout name. Any non-zero int means zoomed.
        return new PlayModeState(StreamQuality.valueOf(parcel.readString()), parcel.readInt() != 0, GridLayoutType.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlayModeState[size];
    }
}
