/*
 * Handles one wheel of an hours-minutes-seconds picker. It rebuilds a te.a_2 duration from the
 * picked value and the two fixed values, combines it with TimePickerSection.maxDuration through
 * b4_2.k, and passes the result to onTimeChange.
 */
package app.layout;

import com.google.android.gms.internal.measurement.b4_2;

public final class TimeSelectLambda implements ac.k_2 {
    public final int mode;
    /**
     * leadingValue and trailingValue are the two units not being edited, in order. For mode 0 they
     * are minutes and seconds, for mode 1 hours and seconds, and otherwise hours and minutes.
     */
    public final int leadingValue;
    public final int trailingValue;
    public final ac.k_2 onTimeChange;

    public TimeSelectLambda(int leadingValue, int trailingValue, ac.k_2 onTimeChange, int mode) {
        this.mode = mode;
        this.leadingValue = leadingValue;
        this.trailingValue = trailingValue;
        this.onTimeChange = onTimeChange;
    }

    @Override
    public final Object k(Object p1) {
        int mode = this.mode;
        mb.a0_2 unit = mb.a0_2.a;
        ac.k_2 onTimeChange = this.onTimeChange;
        int trailing = this.trailingValue;
        int leading = this.leadingValue;
        int value = ((Integer)p1).intValue();
        // mode selects which unit the picked value replaces: 0 hours, 1 minutes, else seconds
        switch(mode) {
            case 0: {
                int durationStatic = te.a_2.v;
                // The picked value fills the HOURS slot and the others follow. Value 1, leading 30
                // and trailing 15 are summed through te.a_2.h into 1 hour, 30 minutes and 15
                // seconds.
                long total = te.a_2.h(te.a_2.h(hc.e0_2.L(value, te.c_2.HOURS), hc.e0_2.L(leading, te.c_2.MINUTES)), hc.e0_2.L(trailing, te.c_2.SECONDS));
                te.a_2 duration = new te.a_2(total);
                long maxDuration = TimePickerSection.maxDuration;
                onTimeChange.k(b4_2.k(duration, new te.a_2(maxDuration)));
                return unit;
            }
            case 1: {
                int durationStatic = te.a_2.v;
                // The same sum with the picked value in the MINUTES slot: leading 2, value 45 and
                // trailing 0 give 2 hours and 45 minutes.
                long total = te.a_2.h(te.a_2.h(hc.e0_2.L(leading, te.c_2.HOURS), hc.e0_2.L(value, te.c_2.MINUTES)), hc.e0_2.L(trailing, te.c_2.SECONDS));
                te.a_2 duration = new te.a_2(total);
                long maxDuration = TimePickerSection.maxDuration;
                onTimeChange.k(b4_2.k(duration, new te.a_2(maxDuration)));
                return unit;
            }
            default: {
                int durationStatic = te.a_2.v;
                // Here the picked value fills the SECONDS slot, and trailing moves into MINUTES.
                long total = te.a_2.h(te.a_2.h(hc.e0_2.L(leading, te.c_2.HOURS), hc.e0_2.L(trailing, te.c_2.MINUTES)), hc.e0_2.L(value, te.c_2.SECONDS));
                te.a_2 duration = new te.a_2(total);
                long maxDuration = TimePickerSection.maxDuration;
                onTimeChange.k(b4_2.k(duration, new te.a_2(maxDuration)));
                return unit;
            }
        }
    }
}
