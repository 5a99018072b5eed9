/*
 * Runnable posted to the UI thread that shows a message dialog on the controller's activity.
 * Action 0 shows the invalid-data message and any other value the location-not-found message.
 */
package app.ui;

import net.rendadex.mobile.R;

public final class ToastRunnable implements Runnable {
    public final int action;
    public final AlertController owner;

    public ToastRunnable(AlertController alertController, int action) {
        this.action = action;
        this.owner = alertController;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AlertController alertController = this.owner;
                DialogFactory.createMessageDialogById(alertController.activity, R.string.event_invalid_data).show();
                return;
            default:
                AlertController alertController2 = this.owner;
                DialogFactory.createMessageDialogById(alertController2.activity, R.string.event_location_not_found).show();
                return;
        }
    }
}
