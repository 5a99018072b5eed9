/*
 * One Parcelable.Creator shared by several model types, switching on a fixed kind to choose which
 * constructor to feed from the parcel and which array type to allocate. Each branch reads values
 * in a fixed sequence that must match the corresponding writeToParcel. newArray returns a
 * correctly typed array, so callers can cast it to the element type.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * {@link android.os.Parcelable.Creator} for several model classes; {@link #kind} selects the class to create.
 *
 * @see android.os.Parcelable#writeToParcel(Parcel, int)
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * 0 means EndUser, 1 EventSearchResponse, 2 EventType, 3 EventRecord, 4 NamedTenant, and any
     * other value Rect.
     */
    public final int kind;

    public ModelParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Each branch relies on Java's left-to-right argument evaluation, so the reads happen in
        // the order listed in the constructor call.
        return switch (this.kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                yield new EndUser(parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The count comes first, then exactly that many records, then the truncated int
                // and the long. A count of 0 yields an empty list.
                final int size = parcel.readInt();
                final ArrayList list = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    list.add(EventRecord.CREATOR.createFromParcel(parcel));
                }
                // Any nonzero int reads as true.
                final boolean truncated = parcel.readInt() != 0;
                final long truncatedTime = parcel.readLong();
                yield new EventSearchResponse(truncatedTime, list, truncated);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                yield new EventType(parcel.readString(), parcel.readString(), parcel.readString());
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads three strings, three longs and then two strings, passed positionally to
                // the EventRecord constructor.
                yield new EventRecord(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString());
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                yield new NamedTenant(parcel.readString(), parcel.readString(), parcel.readString());
            }
            // Any unknown kind falls through to Rect, so a wrong kind reads the wrong fields
            // without raising an error.
            default -> {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                yield new Rect(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
        };
    }

    @Override
    public final Object[] newArray(final int n) {
        final Object[] array;
        // Kinds map to array types as in createFromParcel, so a creator returns arrays of the same
        // type it creates.
        switch (this.kind) {
            case 0:
                array = new EndUser[n];
                break;
            case 1:
                array = new EventSearchResponse[n];
                break;
            case 2:
                array = new EventType[n];
                break;
            case 3:
                array = new EventRecord[n];
                break;
            case 4:
                array = new NamedTenant[n];
                break;
            default:
                array = new Rect[n];
                break;
        }
        return array;
    }
}
