/*
 * Draws an OK label inside a row scope. The single shared instance checks that the scope is
 * present, then passes the string resource R.string.ok to a text call unless the change flags and
 * composer.x() lead it to call composer.N() instead.
 */
package app.ui.dialogs;

import app.dispatch.RowScope;

import ac.Function3;

import app.collect.Intrinsics;

import mb.Unit;

import net.rendadex.mobile.R;

import t0.Composer;

public final class OkButtonContent implements Function3 {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        RowScope TextButton = (RowScope) scope;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changed).intValue();
        Intrinsics.e(TextButton, "$this$TextButton");
        // Skips only when flags & 17 equals 16 and composer.x() is true. For example, flags 16
        // skips when x() holds, while flags 17 gives 17 and always draws.
        if ((intValue & 17) != 16 || !composer.x()) {
            q0.p3_2.b(ha.b_2.C(R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.N();
        }
        return Unit.a;
    }
}
