/*
 * Adapts a two-argument callback to a call of PickerDialogs.PickerDialog, passing on the four
 * values captured at construction together with the composer it receives.
 */
package app.cameraui;

import dialogs.PickerDialogs;

public final class ComposeActionLambda implements ac.n_2 {
    public final int mode;

    public final boolean flag;
    public final ac.a_2 source;
    public final long timeoutMillis;
    public final ac.k_2 scope;

    public ComposeActionLambda(boolean flag, ac.a_2 source, long timeoutMillis, ac.k_2 scope, int level, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // Both branches make the same call, so the value of mode does not change the result.
        switch (mode) {
            case 0: {
                t0.n_2 composer = (t0.n_2) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg is only cast to Integer on the line above, so a non-Integer argument
                // throws ClassCastException; the value passed on comes from t0.b_2.v(49), not from
                // changedArg.
                int changed = t0.b_2.v(49);
                PickerDialogs.PickerDialog(flag, source, timeoutMillis, scope, composer, changed);
                break;
            }
            default: {
                t0.n_2 composer = (t0.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = t0.b_2.v(49);
                PickerDialogs.PickerDialog(flag, source, timeoutMillis, scope, composer, changed);
                break;
            }
        }
        return mb.a0_2.a;
    }
}
