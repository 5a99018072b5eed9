/*
 * Wraps a one-argument callback and a captured account row as a no-argument function. Invoking it
 * passes the row to the callback and returns Unit.
 */
package app.ui4;

import accountlist.Account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Calls the callback with the captured row.
 */
public final class ActionThunk implements Function0 {
    public final Function1 callback;
    public final Account row;
    public final int variant;

    public ActionThunk(Function1 function1, Account account2, int i) {
        this.variant = i;
        this.callback = function1;
        this.row = account2;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the variant number does not change what invoke
        // does.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.row);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.row);
                return Unit.INSTANCE;
        }
    }
}
