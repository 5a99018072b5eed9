/*
 * Passes a checked-state change on to ExportOptionsActivity.updateResolutionChecks with the button
 * that changed; the checked flag itself is not passed on.
 */
package app.cameraui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class ExportOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ExportOptionsActivity activity;

    public ExportOptionCheckListener(ExportOptionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int i = mode;
        ExportOptionsActivity options = activity;
        // Every mode takes the same path, so mode does not affect the outcome; checkNotNull throws
        // if the button is null.
        switch (i) {
            case 0: {
                Intrinsics.checkNotNull(button);
                options.updateResolutionChecks(button);
                return;
            }
            case 1: {
                Intrinsics.checkNotNull(button);
                options.updateResolutionChecks(button);
                return;
            }
            default: {
                Intrinsics.checkNotNull(button);
                options.updateResolutionChecks(button);
                return;
            }
        }
    }
}
