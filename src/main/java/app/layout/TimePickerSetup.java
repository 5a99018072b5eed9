/*
 * Repeats one DelayPickerKt.DelayPicker call with the stored delay, change and done callbacks,
 * state and flags. j casts its first argument to the composer type, ignores the second argument's
 * value and passes t0.b_2.v(1) as the changed value.
 */
package app.layout;

import app.delay.DelayPickerKt;

public final class TimePickerSetup implements ac.n_2 {
    public final long delay;
    public final ac.k_2 onChange;
    public final ac.a_2 onDone;
    public final q0.k0_2 state;
    public final int flags;

    public TimePickerSetup(long delay, ac.k_2 onChange, ac.a_2 onDone, q0.k0_2 state, int changedFlags, int flags) {
        this.delay = delay;
        this.onChange = onChange;
        this.onDone = onDone;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        t0.n_2 composer = (t0.n_2) obj;
        ((Number) obj2).intValue();
        int changed = t0.b_2.v(1);
        DelayPickerKt.DelayPicker(this.delay, this.onChange, this.onDone, this.state, composer, changed, this.flags);
        return mb.a0_2.a;
    }
}
