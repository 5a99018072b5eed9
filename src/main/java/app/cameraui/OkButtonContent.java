/*
 * Compose content for a TextButton that draws the localised OK string, provided as one shared
 * instance.
 */
package app.cameraui;

import net.rendadex.mobile.R;

import app.collect.Intrinsics;
import app.dispatch.TextButtonScope;
import app.functions.Function3;
import app.lang.Unit;
import app.material.TextComposables;
import app.res.StringResources;
import app.runtime.Composer;

public final class OkButtonContent
implements Function3 {
    public static final OkButtonContent INSTANCE = new OkButtonContent();

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        TextButtonScope textButtonScope = (TextButtonScope) object;
        Composer composer2 = (Composer) object2;
        int n = ((Number) object3).intValue();
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // The third argument carries change flags. When bits 0x11 equal 16 and the composer allows
        // skipping, recomposition jumps to the group end instead of emitting the text again.
        if ((n & 0x11) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TextComposables.text(StringResources.stringResource(R.string.ok, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
