/*
 * Stores every argument of one TimePickerKt.TimePicker call, created at the end of that method. j
 * repeats the call with the same values and passes the saved mask ORed with 1 through t0.b_2.v as
 * the changed argument.
 */
package app.layout;

import java.time.LocalTime;

public final class TimePickerWrapper implements ac.n_2 {
    public final LocalTime time;
    public final ac.k_2 onValueChange;
    public final f1.p_2 modifier;
    public final int flags;
    /**
     * May be null, in which case the repeated picker applies no upper limit.
     */
    public final LocalTime maxTime;
    public final int mask;

    public TimePickerWrapper(LocalTime time, ac.k_2 onValueChange, f1.p_2 modifier, int flags, LocalTime maxTime, int mask) {
        this.time = time;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.maxTime = maxTime;
        this.mask = mask;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        t0.n_2 composer = (t0.n_2) obj;
        ((Number) obj2).intValue();
        TimePickerKt.TimePicker(this.time, this.onValueChange, this.modifier, this.flags, this.maxTime, composer, t0.b_2.v(this.mask | 1));
        return mb.a0_2.a;
    }
}
