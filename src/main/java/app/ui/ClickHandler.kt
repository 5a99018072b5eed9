package app.ui

import connection.ConnectionStatus
import model.AlertEventInfo
import net.rendadex.mobile.net.ConnectionStatusListener

/**
 * After an end user's locations were loaded for an alert: opens the alert's location, or tells the
 * user it was not found.
 */
class ClickHandler(
    val controller: AlertController,
    val eventInfo: AlertEventInfo,
    val listener: AlertListener?,
    val notificationId: Int?,
) : ConnectionStatusListener {
    override fun onConnected() {
        // A location with no camera takes the same path as a failed load, so the user gets the
        // not-found message instead of nothing.
        controller.videoSourceRepository.findCamera(eventInfo.locationId)?.let {
            controller.pendingQueue.enqueue(it, controller.activity,
                AlertEventHandler(controller, it, eventInfo, listener, notificationId))
        } ?: onConnectionFailed()
    }

    override fun onConnectionFailed() = controller.activity.runOnUiThread(ToastRunnable(controller, 1))

    /**
     * Every reported status counts as a failure, whatever its value.
     */
    override fun onStatus(status: ConnectionStatus, message: String?) = onConnectionFailed()
}
