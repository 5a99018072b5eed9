/*
 * Wraps an insertion-ordered set of ScopeEntry values so it can be parcelled. writeToParcel writes
 * the size and then each entry through ScopeEntry's own writer. CREATOR reads the count and then
 * that many entries, so both sides depend on ScopeEntry's field order.
 */
package app.relay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;

/**
 * The relays of a location, in the order the cloud lists them; parcelled as a count and then
 * each relay.
 */
public final class ScopeSet implements Parcelable {
    public static final Parcelable.Creator<ScopeSet> CREATOR = new Parcelable.Creator<ScopeSet>() {
        @Override
        public ScopeSet createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            LinkedHashSet<ScopeEntry> set = new LinkedHashSet<>(size);
            // A count of 0 skips the loop and yields an empty set.
            for (int index = 0; index != size; index++) {
                set.add(ScopeEntry.CREATOR.createFromParcel(parcel));
            }
            return new ScopeSet(set);
        }

        @Override
        public ScopeSet[] newArray(int size) {
            return new ScopeSet[size];
        }
    };
    /**
     * Callers can change this set directly, and the next writeToParcel writes whatever it then
     * holds.
     */
    public final LinkedHashSet<ScopeEntry> items;

    public ScopeSet() {
        this(new LinkedHashSet<>());
    }

    public ScopeSet(LinkedHashSet<ScopeEntry> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(items.size());
        for (ScopeEntry entry : items) {
            entry.writeToParcel(dest, flags);
        }
    }
}
