/*
 * Forwards clicks to CameraItemHolder.toggleSelection. The holder installs kind 0 on the row and
 * kind 1 on the check box, and both kinds do the same thing.
 */
package app.cameraui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraItemHolder holder;

    public ItemClickListener(CameraItemHolder cameraItemHolder, int i) {
        this.kind = i;
        this.holder = cameraItemHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.holder.toggleSelection();
                return;
            default:
                this.holder.toggleSelection();
                return;
        }
    }
}
