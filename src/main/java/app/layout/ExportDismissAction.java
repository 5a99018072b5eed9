/*
 * Runs one of two no-argument actions chosen by kind. Kind 0 reads the picker state's current
 * number, passes it to onSelected as a long when it is present, and then calls onClose. Any other
 * kind closes the export dialog by setting both flags to false, setting the activity result to
 * 1620 and finishing the activity.
 */
package app.layout;

import net.rendadex.mobile.ui.player.ExportActivity;

import app.task2.s1_2;

import t0.d1_2;
import t0.u0_2;

public final class ExportDismissAction implements ac.a_2 {
    public final int kind;
    public final Object source;
    public final Object callback;
    public final Object target;

    public ExportDismissAction(Object source, Object callback, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                s1_2 pickerState = (s1_2) this.source;
                ac.a_2 onClose = (ac.a_2) this.callback;
                ac.k_2 onSelected = (ac.k_2) this.target;
                Number number = pickerState.b();
                // A null number skips the selection but onClose still runs, so the picker closes
                // even when nothing is chosen.
                if (number != null) {
                    onSelected.k(number.longValue());
                }
                onClose.a();
                return mb.a0_2.a;
            default:
                ExportActivity exportActivity = (ExportActivity) this.source;
                u0_2 shownState = (u0_2) this.callback;
                d1_2 dialogState = (d1_2) this.target;
                // Both flags are cleared before finish(), so the dialog is hidden first.
                shownState.setValue(Boolean.FALSE);
                int defaultState = ExportActivity.DEFAULT_STATE;
                dialogState.setValue(Boolean.FALSE);
                exportActivity.setResult(1620);
                exportActivity.finish();
                return mb.a0_2.a;
        }
    }
}
