package app.layout;

import app.duration.TimeUnitKind;
import app.ui.EventSearchDuration;

public final class DurationFieldLambda implements ac.k_2 {
    public final int mode;
    public final int offset;
    public final ac.k_2 onChange;
    public final EventSearchDuration duration;

    public DurationFieldLambda(int offset, ac.k_2 onChange, EventSearchDuration duration, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.onChange = onChange;
        this.duration = duration;
    }

    @Override
    public final Object k(Object p1) {
        int mode = this.mode;
        mb.a0_2 unit = mb.a0_2.a;
        EventSearchDuration duration = this.duration;
        ac.k_2 onChange = this.onChange;
        int offset = this.offset;
        int value = ((Integer)p1).intValue();
        // mode 0 picks minutes, otherwise seconds; the stored value is in seconds
        switch(mode) {
            case 0: {
                TimeUnitKind secondsUnit = TimeUnitKind.Seconds;
                // e.g. picking 3 minutes with offset 15 seconds stores 195 seconds.
                onChange.k(EventSearchDuration.copy$default(duration, null, value * 60 + offset, 1));
                return unit;
            }
            default: {
                TimeUnitKind secondsUnit = TimeUnitKind.Seconds;
                // Here offset holds the minutes, e.g. offset 3 and value 15 store 195 seconds.
                onChange.k(EventSearchDuration.copy$default(duration, null, offset * 60 + value, 1));
                return unit;
            }
        }
    }
}
