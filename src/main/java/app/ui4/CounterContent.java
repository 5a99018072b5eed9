/*
 * Stores an int argument and the caller's changed bits. When invoked with a composer, it calls
 * ListDivider again with that argument and with the bits after setting bit 0, then returns Unit.
 */
package app.ui4;

import accountlist.AccountListScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link AccountListScreenKt#ListDivider} again with the captured value.
 */
public final class CounterContent implements Function2 {
    public final int flags;
    public final int value;

    public CounterContent(int i, int i2) {
        this.value = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the composer argument is used; the second argument is unboxed and discarded.
        AccountListScreenKt.ListDivider(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
