/*
 * Holds the arguments of an expandable account row and, when it is invoked with a composer, calls
 * ExpandableAccountRow again with them; the second invoke argument is unboxed and dropped.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import accountlist.AccountListScreenKt;
import accountlist.ExpandableAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the expandable row ({@link AccountListScreenKt#ExpandableAccountRow}) again with the captured arguments.
 */
public final class ChildRowContent implements Function2 {
    /**
     * The names do not match the contents: callback holds the Modifier, enabled the callback,
     * modifier the account, flags the boolean and value the caller's changed bits.
     */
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
        // Setting bit 0 of the saved bits before updateChangedFlags marks the replayed call as
        // forced.
        AccountListScreenKt.ExpandableAccountRow(this.enabled, this.callback, this.modifier, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
        return Unit.INSTANCE;
    }
}
