/*
 * Repeats one of three CursorUtil dialogs with the stored date-time and callbacks, chosen by kind:
 * 0 gives DateTimeDialog, 1 gives DateDialog and any other value gives TimeDialog. Every branch
 * passes the fixed value 49 through t0.b_2.v as its last argument.
 */
package app.layout;

import java.time.LocalDateTime;

import app.datetime.CursorUtil;

public final class DialogContent implements ac.n_2 {
    /**
     * Set once in the constructor, so a given instance always shows the same dialog.
     */
    public final int kind;
    public final LocalDateTime dateTime;
    public final ac.k_2 onChange;
    public final ac.a_2 onConfirm;
    public final ac.a_2 onDismiss;

    public DialogContent(LocalDateTime dateTime, ac.k_2 onChange, ac.a_2 onConfirm, ac.a_2 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.dateTime = dateTime;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                t0.n_2 composer = (t0.n_2) obj;
                ((Number) obj2).intValue();
                CursorUtil.DateTimeDialog(this.dateTime, this.onChange, this.onConfirm, this.onDismiss, composer, t0.b_2.v(49));
                break;
            }
            case 1: {
                t0.n_2 composer = (t0.n_2) obj;
                ((Number) obj2).intValue();
                CursorUtil.DateDialog(this.dateTime, this.onChange, this.onConfirm, this.onDismiss, composer, t0.b_2.v(49));
                break;
            }
            // Any kind other than 0 or 1 ends up here, so a value such as 5 also shows the time
            // dialog.
            default: {
                t0.n_2 composer = (t0.n_2) obj;
                ((Number) obj2).intValue();
                CursorUtil.TimeDialog(this.dateTime, this.onChange, this.onConfirm, this.onDismiss, composer, t0.b_2.v(49));
                break;
            }
        }
        return mb.a0_2.a;
    }
}
