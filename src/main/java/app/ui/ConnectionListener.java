/*
 * Adapts connection status events to one of two owners chosen by the constructor. With a
 * CloudAccount (action 1), onStatus is forwarded to it. With an AlertController (action 0), any
 * status posts a ToastRunnable to the UI thread, which shows the location-not-found dialog. The
 * other callbacks take no action for either owner.
 */
package app.ui;

import android.app.Activity;

import connection.ConnectionStatus;

import model.AlertEventInfo;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.ConnectionStatusListener;

public final class ConnectionListener implements ConnectionStatusListener {
    public final int action;
    public final Object owner;

    public ConnectionListener(CloudAccount cloudAccount) {
        this.action = 1;
        this.owner = cloudAccount;
    }

    public ConnectionListener(AlertController alertController, AlertEventInfo alertEventInfo, EmptyMarker emptyMarker, Integer num) {
        this.action = 0;
        this.owner = alertController;
    }

    @Override
    public final void onStatus(ConnectionStatus status, String message) {
        switch (this.action) {
            case 0:
                AlertController alertController = (AlertController) this.owner;
                // Dialogs must be shown on the UI thread; ToastRunnable action 1 selects the
                // location-not-found message.
                alertController.activity.runOnUiThread(new ToastRunnable(alertController, 1));
                return;
            default:
                ((CloudAccount) this.owner).onStatus(status, message);
                return;
        }
    }

    private final void reset() {
    }

    @Override
    public final void onConnected() {
        switch (this.action) {
            case 0:
                Activity activity = ((AlertController) this.owner).activity;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConnectionFailed() {
    }
}
