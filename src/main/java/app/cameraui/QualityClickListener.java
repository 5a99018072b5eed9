/*
 * Handles a click on one option of a QualityPickerDialog. Level 0 maps to StreamQuality.Low and 1
 * to Med; any other level maps to High. The quality goes to the dialog's listener, and then the
 * dialog is dismissed.
 */
package app.cameraui;

import android.view.View;

import app.camera.StreamQuality;

public final class QualityClickListener implements View.OnClickListener {
    /**
     * Fixed for each button; for example, levels 2 and 5 both report High.
     */
    public final int level;
    public final QualityPickerDialog owner;

    public QualityClickListener(QualityPickerDialog owner, int level) {
        this.level = level;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int currentLevel = level;
        QualityPickerDialog dialog = owner;
        switch (currentLevel) {
            case 0: {
                StreamQuality quality = StreamQuality.Low;
                kotlin.jvm.functions.Function1 listener = dialog.listener;
                // A null listener is skipped, but the dialog still closes, so every click
                // dismisses it.
                if (listener != null) {
                    listener.invoke(quality);
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                StreamQuality quality = StreamQuality.Med;
                kotlin.jvm.functions.Function1 listener = dialog.listener;
                if (listener != null) {
                    listener.invoke(quality);
                }
                dialog.dismiss();
                return;
            }
            default: {
                StreamQuality quality = StreamQuality.High;
                kotlin.jvm.functions.Function1 listener = dialog.listener;
                if (listener != null) {
                    listener.invoke(quality);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
