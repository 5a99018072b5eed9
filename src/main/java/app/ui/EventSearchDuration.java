/*
 * Immutable value describing a duration filter as a modifier, an integer interval and a unit, with
 * value equality over all three fields and Parcelable support. writeToParcel and CREATOR must keep
 * the same order: modifier name, interval, unit name. The no-arg constructor and copy$default fill
 * in any field that is not given, so no field is ever null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.eventsearch.DurationModifier;
import app.eventsearch.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

public final class EventSearchDuration implements Parcelable {
    public static final Parcelable.Creator<EventSearchDuration> CREATOR = new Parcelable.Creator<EventSearchDuration>() {
        // Reads what writeToParcel writes: modifier name, interval, units name.
        @Override
        public EventSearchDuration createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // NullPointerException if the string read is null.
            return new EventSearchDuration(DurationModifier.valueOf(parcel.readString()), parcel.readInt(), DurationUnit.valueOf(parcel.readString()));
        }

        @Override
        public EventSearchDuration[] newArray(int size) {
            return new EventSearchDuration[size];
        }
    };
    public final int interval;
    public final DurationModifier modifier;
    public final DurationUnit units;

    public EventSearchDuration() {
        this(DurationModifier.GreaterThan, 0, DurationUnit.Seconds);
    }

    public EventSearchDuration(DurationModifier modifier, int interval, DurationUnit units) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(units, "units");
        this.modifier = modifier;
        this.interval = interval;
        this.units = units;
    }

    // Copies the duration; units fall back to Seconds unless bit 4 of the mask is set.
    public static EventSearchDuration copy$default(EventSearchDuration eventSearchDuration, DurationModifier modifier, int interval, int mask) {
        DurationUnit units = DurationUnit.Seconds;
        if ((mask & 1) != 0) {
            modifier = eventSearchDuration.modifier;
        }
        if ((mask & 2) != 0) {
            interval = eventSearchDuration.interval;
        }
        if ((mask & 4) != 0) {
            units = eventSearchDuration.units;
        }
        // Matters only when bit 1 is clear, because a null modifier passed in then throws here.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(units, "units");
        return new EventSearchDuration(modifier, interval, units);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventSearchDuration)) {
            return false;
        }
        EventSearchDuration eventSearchDuration = (EventSearchDuration) o;
        return this.modifier == eventSearchDuration.modifier && this.interval == eventSearchDuration.interval && this.units == eventSearchDuration.units;
    }

    public int hashCode() {
        // Mixes modifier, interval and units with multiplier 31, so durations that are equal also
        // hash equally.
        return this.units.hashCode() + (this.modifier.hashCode() * 31 + Integer.hashCode(this.interval)) * 31;
    }

    public String toString() {
        return "EventSearchDuration(modifier=" + this.modifier + ", interval=" + this.interval + ", units=" + this.units + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Enums are written by name, so renaming a constant makes createFromParcel throw for any
        // parcel that holds the old name.
        dest.writeString(this.modifier.name());
        dest.writeInt(this.interval);
        dest.writeString(this.units.name());
    }
}
