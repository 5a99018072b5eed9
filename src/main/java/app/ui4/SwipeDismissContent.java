/*
 * Supplies the content lambda for a swipe-to-dismiss box. When the composer cannot skip, it
 * remembers a click action that hands the captured account to the captured callback. It then draws
 * LocationItem with that action and the captured flag.
 */
package app.ui4;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import accountlist.Account;
import accountlist.AccountListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the swipe-to-dismiss box: the location item with a remembered
 * click action that passes the row to the callback.
 */
public final class SwipeDismissContent implements Function3 {
    /**
     * callback holds the account and enabled holds the click callback.
     */
    public final Account callback;
    public final Function1 enabled;
    public final boolean flags;

    public SwipeDismissContent(Account account2, Function1 function1, boolean flags) {
        this.callback = account2;
        this.enabled = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope swipeToDismissBox = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(swipeToDismissBox, "$this$SwipeToDismissBox");
        // 17 is 16 + 1; the content is skipped only when bit 4 is set, bit 0 is clear and the
        // composer allows skipping.
        if ((17 & changed) != 16 || !composer.getSkipping()) {
            composer.startReplaceGroup(101729584);
            Function1 action = this.enabled;
            boolean actionChanged = composer.changed(action);
            Account account2 = this.callback;
            // The remembered ActionThunk is rebuilt whenever the callback or the account changes,
            // so a click always passes the current row to the current callback.
            boolean invalid = actionChanged | composer.changedInstance(account2);
            Object remembered = composer.rememberedValue();
            // Composer.Empty marks a slot that has no value yet, which happens on the first
            // composition.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionThunk(action, account2, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The first argument is passed as null with default bits 1 and changed bits 0.
            AccountListScreenKt.LocationItem(null, account2, onClick, this.flags, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
