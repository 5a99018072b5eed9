/*
 * Supplies toolbar callbacks by index: 0 builds the map from each toolbar action to the button
 * that shows it, and any other index performs back navigation.
 */
package app.toolbar.actions;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import net.rendadex.mobile.ui.toolbar.AppToolbar;

public final class ToolbarItemsFactory implements Function0<Object> {
    // Selects which toolbar callback this instance performs
    public final int index;
    public final AppToolbar toolbar;

    public ToolbarItemsFactory(AppToolbar appToolbar, int i) {
        this.index = i;
        this.toolbar = appToolbar;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AppToolbar appToolbar = this.toolbar;
                // The keys are the singleton actions, whose equals matches by type, so a lookup
                // with any instance of an action class finds that action's button.
                return MapsKt.mapOf(new Pair[]{new Pair(OverflowAction.INSTANCE, (ImageButton) appToolbar.getBinding().overflowButton), new Pair(SaveAction.INSTANCE, (MaterialButton) appToolbar.getBinding().saveButton), new Pair(CloseAction.INSTANCE, (MaterialButton) appToolbar.getBinding().xButton)});
            default:
                // Any index other than 0 acts as the back handler and returns Unit.
                Context context = this.toolbar.getContext();
                Activity activity = null;
                // A back press happens only when the toolbar's context is itself an Activity; a
                // wrapping context is not unwrapped, so in that case the call has no effect.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
