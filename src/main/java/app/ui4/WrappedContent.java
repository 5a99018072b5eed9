/*
 * Replays one of two composables that each take a modifier, an ItemsSource, a boolean, the
 * caller's changed bits and default bits. Variant 0, from the first constructor, calls
 * LocationItemKt.LocationItem with an Account2. Variant 1, from the second constructor, calls
 * v3_2.b with a ComposableLambda. Both constructors store the changed bits in enabled and the
 * default bits in flags, whatever the field names suggest.
 */
package app.ui4;

import functions.ItemsSource;
import functions.SuspendFunction;

import composition.ComposableLambda;

import com.google.android.gms.internal.measurement.v3_2;

import ui.Modifier;

import accountlist.Account2;

import base.Unit;

import locations.LocationItemKt;

import runtime.Composer;
import runtime.ComposerKt;

/**
 * Restart lambda that calls one of two composables again with the captured arguments.
 */
public final class WrappedContent implements SuspendFunction {
    /**
     * callback holds the Account2 or the ComposableLambda, depending on the variant; content is
     * the Modifier and modifier is the ItemsSource.
     */
    public final Object callback;
    public final Modifier content;
    public final int enabled;
    public final int flags;
    public final ItemsSource modifier;
    public final boolean value;
    public final int variant;

    public WrappedContent(Modifier modifier, Account2 account2, ItemsSource itemsSource, boolean value, int changed, int defaultFlags) {
        this.variant = 0;
        this.content = modifier;
        this.callback = account2;
        this.modifier = itemsSource;
        this.value = value;
        this.enabled = changed;
        this.flags = defaultFlags;
    }

    public WrappedContent(ItemsSource itemsSource, Modifier modifier, boolean value, ComposableLambda composableLambda, int changed, int defaultFlags) {
        this.variant = 1;
        this.modifier = itemsSource;
        this.content = modifier;
        this.value = value;
        this.callback = composableLambda;
        this.enabled = changed;
        this.flags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the saved changed bits to mark the replay as forced, while the
                // default bits pass through unchanged, so arguments left out of the first call
                // stay at their defaults.
                int changedFlags = ComposerKt.updateChangedFlags(this.enabled | 1);
                LocationItemKt.LocationItem(this.content, (Account2) this.callback, this.modifier, this.value, composer, changedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = ComposerKt.updateChangedFlags(this.enabled | 1);
                v3_2.b(this.modifier, this.content, this.value, (ComposableLambda) this.callback, composer2, changedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
