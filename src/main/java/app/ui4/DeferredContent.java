/*
 * Replays one of two composables when invoked with a composer, choosing by the variant that its
 * constructor set. The first constructor, variant 0, keeps a callback, a modifier, an expandable
 * account and a flag for AccountRows.ExpandableAccountRow. The second constructor, variant 1,
 * keeps a flag, an action, a date-time and a callback for CursorUtil.DateTimeSelector. Because row
 * and modifier are typed Object, invoke casts them back to the types that fit the variant.
 */
package app.ui4;

import functions.Function1;
import functions.ItemsSource;
import functions.SuspendFunction;

import ui.Modifier;

import java.time.LocalDateTime;

import base.Unit;

import accountlist.ExpandableAccount;

import accountrows.AccountRows;

import runtime.Composer;
import runtime.ComposerKt;

import util.CursorUtil;

/**
 * Restart lambda that calls either the expandable account row or the
 * date-time composable again with the captured arguments.
 */
public final class DeferredContent implements SuspendFunction {
    public final int variant;
    public final Object row;
    public final boolean enabled;
    public final Function1 text;
    public final Object modifier;

    public DeferredContent(int i, Function1 function1, Modifier modifier, ExpandableAccount expandableAccount, boolean enabled) {
        this.variant = 0;
        this.row = expandableAccount;
        this.enabled = enabled;
        this.text = function1;
        this.modifier = modifier;
    }

    public DeferredContent(boolean enabled, ItemsSource itemsSource, LocalDateTime localDateTime, Function1 function1, int i) {
        this.variant = 1;
        this.enabled = enabled;
        this.row = itemsSource;
        this.modifier = localDateTime;
        this.text = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ExpandableAccount account = (ExpandableAccount) this.row;
                Modifier rowModifier = (Modifier) this.modifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed bits passed are fixed at updateChangedFlags(1), so the replayed row
                // sees only bit 0.
                AccountRows.ExpandableAccountRow(ComposerKt.updateChangedFlags(1), this.text, rowModifier, account, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                ItemsSource action = (ItemsSource) this.row;
                LocalDateTime dateTime = (LocalDateTime) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the fixed value is 49, which is 1 + 16 + 32.
                int changedFlags = ComposerKt.updateChangedFlags(49);
                CursorUtil.DateTimeSelector(this.enabled, action, dateTime, this.text, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
