/*
 * Keeps the arguments of an account row and, when it is invoked with a composer, calls
 * AccountListScreenKt.AccountRow again with them and returns Unit.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import accountlist.Account;
import accountlist.AccountListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the account row composable again with the captured arguments.
 */
public final class ToggleContent implements Function2 {
    /**
     * modifier holds the account, expand and flags hold the two callbacks in constructor order,
     * and callback holds the Modifier.
     */
    public final Function1 expand;
    public final Account modifier;
    public final Modifier callback;
    public final boolean enabled;
    public final Function1 flags;

    public ToggleContent(Account account2, Function1 function1, Function1 function12, Modifier modifier, boolean enabled, int i) {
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
        // The changed bits are fixed at updateChangedFlags(1), so the replayed row sees only bit
        // 0.
        AccountListScreenKt.AccountRow(this.modifier, this.expand, this.flags, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
