/*
 * Wraps a single eventType string decoded by EventSearchTypeDtoSerializer and defaults it to an
 * empty string when the input lacks it; equals, hashCode and toString depend on that one field
 * only.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class EventSearchTypeDto {
    public final String eventType;
    public static final EventSearchTypeDtoCompanion Companion = new EventSearchTypeDtoCompanion();

    public EventSearchTypeDto(final int seen1, final String eventType) {
        // Bit 0 of seen1 is set when eventType was present in the decoded input.
        if((seen1 & 1) == 0) {
            this.eventType = "";
        } else {
            this.eventType = eventType;
        }
    }

    @Override
    public final String toString() {
        return "EventSearchTypeDto(eventType=" + this.eventType + ")";
    }

    @Override
    public final int hashCode() {
        // An absent field leaves eventType as the empty string, whose hash is 0.
        return this.eventType.hashCode();
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof EventSearchTypeDto)) {
            return false;
        } else {
            EventSearchTypeDto that = (EventSearchTypeDto)other;
            return Intrinsics.areEqual(this.eventType, that.eventType);
        }
    }
}
