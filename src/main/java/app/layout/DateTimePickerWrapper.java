/*
 * Captures the arguments of one CursorUtil.DateTimePicker call so it can be repeated later. j
 * casts its first argument to the composer type, ignores the second argument's value and passes
 * the stored date-time, callback and modifier back.
 */
package app.layout;

import java.time.LocalDateTime;

import app.datetime.CursorUtil;

public final class DateTimePickerWrapper implements ac.n_2 {
    public final LocalDateTime dateTime;
    public final ac.k_2 onValueChange;
    public final f1.p_2 modifier;
    public final int flags;
    public final int changedFlags;

    public DateTimePickerWrapper(LocalDateTime dateTime, ac.k_2 onValueChange, f1.p_2 modifier, int flags, int changedFlags) {
        this.dateTime = dateTime;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        t0.n_2 composer = (t0.n_2) obj;
        ((Number) obj2).intValue();
        // flags always has its lowest bit set before going through t0.b_2.v, while changedFlags is
        // passed on unchanged.
        CursorUtil.DateTimePicker(this.dateTime, this.onValueChange, this.modifier, composer, t0.b_2.v(this.flags | 1), this.changedFlags);
        return mb.a0_2.a;
    }
}
