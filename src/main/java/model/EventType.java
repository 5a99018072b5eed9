/*
 * Immutable event type with a key, a type string and a friendly name, all required, compared by
 * value and parcelled as three strings. Its Identifiable id is the eventType string, not the key.
 * Parcels are read back by the shared ModelParcelCreator with kind 2, in the order writeToParcel
 * writes them.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


/**
 * An event type with its key and friendly name.
 */
public final class EventType implements Identifiable {
    public final String key;
    public final String eventType;
    public final String friendlyName;
    public static final Parcelable.Creator<EventType> CREATOR = new ModelParcelCreator(2);

    public EventType(final String key, final String eventType, final String friendlyName) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(friendlyName, "friendlyName");
        this.key = key;
        this.eventType = eventType;
        this.friendlyName = friendlyName;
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
        if (!(o instanceof EventType)) {
            return false;
        }
        final EventType eventType;
        eventType = (EventType)o;
        return Intrinsics.areEqual(this.key, eventType.key) && Intrinsics.areEqual(this.eventType, eventType.eventType) && Intrinsics.areEqual(this.friendlyName, eventType.friendlyName);
    }

    /**
     * Returns eventType rather than key, so two types that share a key but differ in eventType
     * have different ids.
     */
    @Override
    public final String getId() {
        return this.eventType;
    }

    @Override
    public final int hashCode() {
        // The hash is (key*31 + eventType)*31 + friendlyName. With string hashes 1, 2 and 3 that
        // is (31+2)*31+3 = 1026.
        return this.friendlyName.hashCode() + (this.key.hashCode() * 31 + this.eventType.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EventType(key=").append(this.key).append(", eventType=").append(this.eventType).append(", friendlyName=").append(this.friendlyName).append(")").toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order matches the kind 2 reader: key, eventType, friendlyName.
        parcel.writeString(this.key);
        parcel.writeString(this.eventType);
        parcel.writeString(this.friendlyName);
    }
}
