/*
 * Carries one page of event search results, whether the result was cut short, and a time value
 * that goes with that cut. The serializer decodes the three elements and records them in a
 * bitmask. The constructor rejects the object unless all three bits are set. Only content needs
 * its own element serializer; the boolean and long are read and written directly, which is why
 * their childSerializers slots hold null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import model.EventRecordSerializer;

public final class EventSearchResponseDto {

    public final List content;
    public final boolean truncated;
    public final long truncatedTime;
    public static final EventSearchResponseDtoCompanion Companion = new EventSearchResponseDtoCompanion();

    // All three fields are required; a missing one fails deserialization
    public EventSearchResponseDto(int seenFields, List content, boolean truncated, long truncatedTime) {
        // Masking with 7 keeps the three known bits. A mask of 5 means truncated never arrived, so
        // the library's missing-field exception reports it using the descriptor.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, EventSearchResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.content = content;
            this.truncated = truncated;
            this.truncatedTime = truncatedTime;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventSearchResponseDto)) {
            return false;
        } else {
            EventSearchResponseDto that = (EventSearchResponseDto)other;
            if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (this.truncated != that.truncated) {
                return false;
            } else {
                return this.truncatedTime == that.truncatedTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines content, truncated and truncatedTime with multiplier 31 in the order equals
        // checks them, so equal instances hash alike.
        int result = (this.content.hashCode() * 31 + Boolean.hashCode(this.truncated)) * 31;
        return Long.hashCode(this.truncatedTime) + result;
    }

    @Override
    public final String toString() {
        return "EventSearchResponseDto(content=" + this.content + ", truncated=" + this.truncated + ", truncatedTime=" + this.truncatedTime + ")";
    }

    static {
        // The record list uses EventRecordSerializer for each entry. The null slots belong to
        // elements written with primitive encoder calls instead.
        childSerializers = new KSerializer[]{new ArrayListSerializer(EventRecordSerializer.INSTANCE), null, null};
    }

    public static final KSerializer[] childSerializers;
}
