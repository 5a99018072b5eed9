/*
 * Returns one of three values from ExportOptionsActivity, chosen by kind: 0, 1 and any other value
 * each call a different accessor of the activity, on every call to a().
 */
package app.cameraui;

import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class ExportOptionsSource extends bc.m_2 implements ac.a_2 {
    public final int kind;
    public final ExportOptionsActivity activity;

    public ExportOptionsSource(ExportOptionsActivity exportOptionsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = exportOptionsActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.activity.c();
            case 1:
                return this.activity.h();
            default:
                return this.activity.d();
        }
    }
}
