/*
 * A Parcelable pair of logical name and stream name, compared by value. It is written as the enum
 * name followed by the stream name, and CREATOR reads them back in that order. CameraDevice embeds
 * these records directly in its own parcel.
 */
package app.camera;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StreamEntry implements Parcelable {

    public static final Parcelable.Creator<StreamEntry> CREATOR = new Parcelable.Creator<StreamEntry>() {
        @Override
        public StreamEntry createFromParcel(Parcel parcel) {
            return new StreamEntry(LogicalName.valueOf(parcel.readString()), parcel.readString());
        }

        @Override
        public StreamEntry[] newArray(int size) {
            return new StreamEntry[size];
        }
    };

    public final LogicalName logicalName;

    public final String streamName;

    public StreamEntry(LogicalName logicalName, String streamName) {
        Intrinsics.checkNotNullParameter(logicalName, "logicalName");
        Intrinsics.checkNotNullParameter(streamName, "streamName");
        this.logicalName = logicalName;
        this.streamName = streamName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StreamEntry)) {
            return false;
        }
        StreamEntry o = (StreamEntry) obj;
        LogicalName logicalName = o.logicalName;
        // Both parts must match; CameraItem's set-based stream comparison depends on this
        // equality.
        return this.logicalName == logicalName && Intrinsics.areEqual(this.streamName, o.streamName);
    }

    @Override
    public final int hashCode() {
        // Takes the bitwise AND of the two hashes. Equal entries produce the same value, though
        // many unequal ones may collide.
        return this.logicalName.hashCode() & this.streamName.hashCode();
    }

    @Override
    public final String toString() {
        // For example "(DefaultEvent : s1)".
        return "(" + this.logicalName + " : " + this.streamName + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.logicalName.name());
        dest.writeString(this.streamName);
    }
}
