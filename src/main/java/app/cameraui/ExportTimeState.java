/*
 * Immutable start, end and duration values for an export time range, with value equality over all
 * three fields.
 */
package app.cameraui;

public final class ExportTimeState {
    public final long startTime;
    public final long endTime;
    public final long duration;

    public ExportTimeState(long startTime, long endTime, long duration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    /**
     * Copies a state, keeping the old startTime when mask bit 1 is set and the old duration when
     * bit 4 is set. endTime always comes from the argument. For example, mask 1 with endTime 9000
     * keeps the old start and takes the given duration.
     */
    public static ExportTimeState copy$default(ExportTimeState state, long startTime, long endTime, long duration, int mask) {
        long newStartTime = (mask & 1) != 0 ? state.startTime : startTime;
        long newDuration = (mask & 4) != 0 ? state.duration : duration;
        return new ExportTimeState(newStartTime, endTime, newDuration);
    }

    @Override
    public final String toString() {
        // Only duration gets the ms suffix, so a duration of 1500 prints as 1500ms.
        String formattedDuration = this.duration + "ms";
        return "ExportTimeState(startTime=" + this.startTime + ", endTime=" + this.endTime + ", duration=" + formattedDuration + ")";
    }

    @Override
    public final int hashCode() {
        // A three-field 31-multiplier mix, consistent with equals, which compares the same three
        // fields.
        int result = Long.hashCode(this.startTime) * 31;
        int mixed = (result + Long.hashCode(this.endTime)) * 31;
        return Long.hashCode(this.duration) + mixed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ExportTimeState) {
            ExportTimeState exportTimeState = (ExportTimeState) object;
            if (this.startTime == exportTimeState.startTime && this.endTime == exportTimeState.endTime) {
                long otherDuration = exportTimeState.duration;
                return this.duration == otherDuration;
            }
        }
        return false;
    }
}
