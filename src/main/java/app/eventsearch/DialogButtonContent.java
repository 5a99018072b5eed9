/*
 * Button label content for dialogs. CANCEL shows the cancel string and OK shows the ok string,
 * each as text with default styling inside the button scope. Both are shared, stateless instances
 * that differ only in variant.
 */
package app.eventsearch;

import app.collect.Intrinsics;

import core.Unit;

import functions.Function3;

import layout.ButtonScope;

import material.TextComposables;

import net.rendadex.mobile.R;

import resources.SqlExecutor;

import runtime.UiComposer;

public final class DialogButtonContent implements Function3 {
    public static final DialogButtonContent CANCEL = new DialogButtonContent(0);
    public static final DialogButtonContent OK = new DialogButtonContent(1);
    /**
     * 0 gives the cancel label; any other value gives the ok label.
     */
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ButtonScope buttonScope = (ButtonScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws when the button scope receiver is null.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // The label is skipped only when flags & 17 equals 16 and the composer allows it;
                // flags 16 give 16 and may skip, while flags 17 give 17 and always draw.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComposables.Text(SqlExecutor.stringResource(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((intValue2 & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextComposables.Text(SqlExecutor.stringResource(R.string.ok, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

    public DialogButtonContent(int i) {
        this.variant = i;
    }
}
