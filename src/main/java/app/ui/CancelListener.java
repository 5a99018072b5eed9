/*
 * Routes a dialog cancel by kind: kind 0 calls cancel on a CancelCallback target, and every other
 * kind dismisses a LoginHandler target's progress dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.devices.CancelCallback;
import app.login.LoginHandler;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast throws ClassCastException when the dialog is
     * cancelled.
     */
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                CancelCallback callback = (CancelCallback) this.target;
                callback.cancel();
                return;
            default:
                ((LoginHandler) this.target).progressDialog.dismiss();
                return;
        }
    }
}
