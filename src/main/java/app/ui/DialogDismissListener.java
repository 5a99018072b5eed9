/*
 * Dismiss listener that, by action, either runs a callback (action 0) or finishes the
 * LoginActivity (any other value). The target is cast to match, so a mismatched pair throws
 * ClassCastException when the dialog is dismissed.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import net.rendadex.mobile.ui.login.LoginActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public DialogDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.action) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                ((LoginActivity) this.target).finish();
                return;
        }
    }
}
