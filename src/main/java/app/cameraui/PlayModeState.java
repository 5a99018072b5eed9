/*
 * A Parcelable record of how a player is shown: stream quality, whether it is in single-camera
 * mode, and which grid layout it uses. It is written to a Parcel as the quality name, a 0/1 flag
 * and the layout name, and PlayModeStateCreator reads them back in that order. audioSupported is
 * neither parcelled nor compared, so after a parcel round trip it is true again.
 */
package app.cameraui;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.StreamQuality;
import kotlin.jvm.internal.Intrinsics;

public final class PlayModeState
implements Parcelable {
    public static final Parcelable.Creator<PlayModeState> CREATOR = new PlayModeStateCreator();
    public StreamQuality streamQuality;
    public boolean zoomed;
    public GridLayoutType layout;
    /** Whether the mode's streams carry audio (nothing narrows it yet). */
    public boolean audioSupported = true;

    public PlayModeState(StreamQuality streamQuality, boolean zoomed, GridLayoutType layout) {
        Intrinsics.checkNotNullParameter(streamQuality, "streamQuality");
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.streamQuality = streamQuality;
        this.zoomed = zoomed;
        this.layout = layout;
    }

    /**
     * Mask bit 4 replaces the given layout with the default live layout, so mask 4 ignores
     * gridLayoutType entirely. Quality always starts as Low, and zoomed starts as false.
     */
    public PlayModeState(GridLayoutType gridLayoutType, int mask) {
        this(StreamQuality.Low, false, (mask & 4) != 0 ? VideoPlayerFragment.DEFAULT_LIVE_LAYOUT : gridLayoutType);
    }

    /** zoomed is the single-camera layout. */
    public final boolean getSingleLayout() {
        return this.zoomed;
    }

    public final void setSingleLayout(boolean single) {
        this.zoomed = single;
    }

    public final GridLayoutType getGridLayout() {
        return this.layout;
    }

    public final void setGridLayout(GridLayoutType gridLayout) {
        this.layout = gridLayout;
    }

    @Override
    public final String toString() {
        StreamQuality streamQuality = this.streamQuality;
        boolean zoomed = this.zoomed;
        GridLayoutType layout = this.layout;
        return "PlayModeState(streamQuality=" + streamQuality + ", zoomed=" + zoomed + ", layout=" + layout + ")";
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier mix over the same three fields that equals compares.
        int mixed = (this.streamQuality.hashCode() * 31 + Boolean.hashCode(this.zoomed)) * 31;
        return this.layout.hashCode() + mixed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayModeState)) {
            return false;
        }
        PlayModeState other = (PlayModeState) object;
        // Enum constants are singletons, so comparing with == gives the same result as equals.
        if (this.streamQuality != other.streamQuality) {
            return false;
        }
        if (this.zoomed != other.zoomed) {
            return false;
        }
        return this.layout == other.layout;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Enum names, not ordinals, are written, and the read side uses valueOf; a renamed
        // constant makes valueOf throw when reading older data.
        dest.writeString(this.streamQuality.name());
        dest.writeInt(this.zoomed ? 1 : 0);
        dest.writeString(this.layout.name());
    }
}
