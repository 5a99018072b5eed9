/*
 * Turns an integer picked in one wheel of a minutes-and-seconds field into a new
 * EventSearchDuration and hands it to onChange, while offset keeps the other unit fixed.
 */
package app.layout;

import app.ui.EventSearchDuration;

public final class DurationFieldLambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final int offset;
    public final kotlin.jvm.functions.Function1 onChange;
    public final EventSearchDuration duration;

    public DurationFieldLambda(int offset, kotlin.jvm.functions.Function1 onChange, EventSearchDuration duration, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.onChange = onChange;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EventSearchDuration duration = this.duration;
        kotlin.jvm.functions.Function1 onChange = this.onChange;
        int offset = this.offset;
        int value = ((Integer)p1).intValue();
        // mode 0 picks minutes, otherwise seconds; the stored value is in seconds
        switch(mode) {
            case 0: {
                // Here offset holds the seconds: picking 3 with offset 15 stores 3*60+15 = 195.
                // Passing mask 1 to copy$default keeps duration's first component as it is.
                onChange.invoke(EventSearchDuration.copy$default(duration, null, value * 60 + offset, 1));
                return unit;
            }
            default: {
                // Here offset holds the minutes: offset 2 and a picked 30 give 2*60+30 = 150.
                onChange.invoke(EventSearchDuration.copy$default(duration, null, offset * 60 + value, 1));
                return unit;
            }
        }
    }
}
