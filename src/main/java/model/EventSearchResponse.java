/*
 * Search result holding a list of event records, a truncated flag and a long truncation time,
 * usable both through its kotlinx serializer and as an Android Parcelable. The three-argument
 * constructor is for direct use and checks content. The bit-mask constructor is called by
 * EventSearchResponseSerializer after decoding and requires every field to have been seen. Parcels
 * are read back through ModelParcelCreator kind 1, which expects the count, the records, the flag
 * int and the long in the order writeToParcel emits them.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;


/**
 * Response of the event search: the content, whether it was truncated, and the truncation time.
 *
 * @see Parcelable
 */
public final class EventSearchResponse implements Parcelable {
    public static final EventSearchResponseCompanion Companion;
    public static final Parcelable.Creator<EventSearchResponse> CREATOR;
    /**
     * Per-element serializers indexed like the descriptor: a list serializer for content, and null
     * for the two primitive elements, which the serializer encodes directly.
     */
    public static final KSerializer[] childSerializers;
    public final List<EventRecord> content;
    public final boolean truncated;
    public final long truncatedTime;

    public EventSearchResponse(final int n, final List content, final boolean truncated, final long truncatedTime) {
        // Bits 0x1, 0x2 and 0x4 mark content, truncated and truncatedTime as decoded, and all
        // three are required. Example: n = 0x5 gives 0x5 & 0x7 = 5, not 7, so the missing-field
        // exception reports truncated.
        if (0x7 != (n & 0x7)) {
            PluginExceptionsKt.throwMissingFieldException(n, 7, EventSearchResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.content = content;
        this.truncated = truncated;
        this.truncatedTime = truncatedTime;
    }

    public EventSearchResponse(final long truncatedTime, final List content, final boolean truncated) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.truncated = truncated;
        this.truncatedTime = truncatedTime;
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
        if (!(o instanceof EventSearchResponse)) {
            return false;
        }
        final EventSearchResponse eventSearchResponse;
        eventSearchResponse = (EventSearchResponse)o;
        return Intrinsics.areEqual(this.content, eventSearchResponse.content) && this.truncated == eventSearchResponse.truncated && this.truncatedTime == eventSearchResponse.truncatedTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.truncatedTime) + (this.content.hashCode() * 31 + Boolean.hashCode(this.truncated)) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("EventSearchResponse(content=");
        sb.append(this.content);
        sb.append(", truncated=");
        sb.append(this.truncated);
        sb.append(", truncatedTime=");
        sb.append(this.truncatedTime);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        final List<EventRecord> content;
        content = this.content;
        // The element count is written before the records so the reader knows how many to read.
        // content must be non-null here.
        parcel.writeInt(content.size());
        final Iterator<EventRecord> iterator = content.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, n);
        }
        parcel.writeInt(this.truncated ? 1 : 0);
        parcel.writeLong(this.truncatedTime);
    }

    static {
        // childSerializers is filled here, and the serializer reads it whenever it encodes or
        // decodes.
        Companion = new EventSearchResponseCompanion();
        CREATOR = new ModelParcelCreator(1);
        childSerializers = new KSerializer[] { new ArrayListSerializer(EventRecordSerializer.INSTANCE), null, null };
    }
}
