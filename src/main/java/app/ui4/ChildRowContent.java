package app.ui4;

import functions.Function1;
import functions.SuspendFunction;

import ui.Modifier;

import accountlist.ExpandableAccount;

import base.Unit;

import runtime.Composer;
import runtime.ComposerKt;

/**
 * Restart lambda that calls {@link ChildLocationRow#ExpandableRow} again with the captured arguments.
 */
public final class ChildRowContent implements SuspendFunction {
    public final Modifier callback;
    public final Function1 enabled;
    public final boolean flags;
    public final ExpandableAccount modifier;
    public final int value;

    public ChildRowContent(int i, Function1 function1, Modifier modifier, ExpandableAccount expandableAccount, boolean flags) {
        this.callback = modifier;
        this.modifier = expandableAccount;
        this.enabled = function1;
        this.flags = flags;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the saved flags so that the restarted call is not skipped.
        ChildLocationRow.ExpandableRow(ComposerKt.updateChangedFlags(this.value | 1), this.enabled, this.callback, this.modifier, composer, this.flags);
        return Unit.INSTANCE;
    }
}
