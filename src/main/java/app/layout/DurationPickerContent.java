/*
 * Casts its first argument to the composer and forwards the stored durationMillis, onChange and
 * modifier to TimePickerSection.renderDurationPicker.
 */
package app.layout;

public final class DurationPickerContent implements ac.n_2 {
    public final long durationMillis;
    public final ac.k_2 onChange;
    public final f1.p_2 modifier;

    public DurationPickerContent(long durationMillis, ac.k_2 onChange, f1.p_2 modifier, int changedFlags) {
        this.durationMillis = durationMillis;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t0.n_2 composer = (t0.n_2)p1;
        ((Integer)p2).getClass();
        // The flags passed on always come from the constant 1. A non-Integer second argument fails
        // the cast above.
        int changed = t0.b_2.v(1);
        TimePickerSection.renderDurationPicker(this.durationMillis, this.onChange, this.modifier, composer, changed);
        return mb.a0_2.a;
    }
}
