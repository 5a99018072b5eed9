package app.ui4;

import functions.Function1;
import functions.SuspendFunction;

import ui.Modifier;

import accountlist.Account2;

import base.Unit;

import runtime.Composer;
import runtime.ComposerKt;

import placeholders.SqlPlaceholders;

/**
 * Restart lambda that calls the account row composable again with the captured arguments.
 */
public final class ToggleContent implements SuspendFunction {
    public final Function1 expand;
    public final Account2 modifier;
    public final Modifier callback;
    public final boolean enabled;
    public final Function1 flags;

    /**
     * The trailing int parameter is not stored, and the recomposed call always uses changed flags
     * of 1.
     */
    public ToggleContent(Account2 account2, Function1 function1, Function1 function12, Modifier modifier, boolean enabled, int i) {
        this.modifier = account2;
        this.expand = function1;
        this.flags = function12;
        this.callback = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are fixed at 1, so every recomposition re-evaluates all arguments.
        SqlPlaceholders.AccountRow(this.modifier, this.expand, this.flags, this.callback, this.enabled, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
