package app.toolbar.actions;

import ac.a_2;

import android.view.View;

/**
 * Both branches run the same optional callback; index only distinguishes call sites. A null action
 * makes the click a no-op.
 */
public final class InvokeClickListener implements View.OnClickListener {
    // Selects which click handler this instance performs
    public final int index;
    public final a_2 action;

    public InvokeClickListener(int i, a_2 action) {
        this.index = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                a_2 callback = this.action;
                if (callback != null) {
                    callback.a();
                    return;
                }
                return;
            default:
                a_2 callback2 = this.action;
                if (callback2 != null) {
                    callback2.a();
                    return;
                }
                return;
        }
    }
}
