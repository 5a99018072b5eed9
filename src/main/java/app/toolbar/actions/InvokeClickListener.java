/*
 * Click listener that runs a stored no-argument function. Both index branches behave identically,
 * so the index does not change the outcome.
 */
package app.toolbar.actions;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    // Selects which click handler this instance performs
    public final int index;
    public final Function0<?> action;

    public InvokeClickListener(int i, Function0<?> action) {
        this.index = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // A null action is allowed and turns the click into a no-op; whatever the function
                // returns is discarded.
                Function0<?> callback = this.action;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                Function0<?> callback2 = this.action;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
        }
    }
}
