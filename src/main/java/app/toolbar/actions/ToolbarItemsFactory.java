package app.toolbar.actions;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import ac.a_2;

import mb.a0_2;
import mb.k_2;

import nb.b0_2;

import net.rendadex.mobile.ui.toolbar.AppToolbar;

/**
 * Builds the toolbar's action-to-button pairs or handles a back press, chosen by index; one class
 * serves several callbacks to share a single type.
 */
public final class ToolbarItemsFactory implements a_2 {
    // Selects which toolbar callback this instance performs
    public final int index;
    public final AppToolbar toolbar;

    public ToolbarItemsFactory(AppToolbar appToolbar, int i) {
        this.index = i;
        this.toolbar = appToolbar;
    }

    @Override // ac.a_2
    public final Object a() {
        switch (this.index) {
            case 0:
                AppToolbar appToolbar = this.toolbar;
                // Pairs each action singleton with its bound button; the list order is overflow,
                // save, close.
                return b0_2.N(new k_2[]{new k_2(OverflowAction.INSTANCE, (ImageButton) appToolbar.binding.overflowButton), new k_2(SaveAction.INSTANCE, (MaterialButton) appToolbar.binding.saveButton), new k_2(CloseAction.INSTANCE, (MaterialButton) appToolbar.binding.closeButton)});
            default:
                // Any index other than 0 acts as the back handler and returns a0_2.a as a
                // unit-style result.
                Context context = this.toolbar.getContext();
                Activity activity = null;
                // A toolbar hosted in a non-Activity context, such as a wrapper, silently does
                // nothing on back.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
                return a0_2.a;
        }
    }
}
