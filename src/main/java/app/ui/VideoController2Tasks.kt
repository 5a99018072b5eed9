@file:JvmName("VideoController2Tasks")

package app.ui

import android.content.Context
import connection.ConnectionStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Closes the connecting dialog on the UI scope; after a failed sync it also shows the generic
 * error, when the controller still has a context to build it in.
 */
fun VideoController2.launchDismiss(showError: Boolean): Job = VideoController2.scope.launch {
    inputHandler?.dismiss()
    // The property is read once into a local, so the null check and the dialog build see the same
    // context.
    val context = context
    if (showError && context != null) {
        DialogFactory.createStatusErrorDialog(context, ConnectionStatus.Error).show()
    }
}

/** Shows the connecting dialog; cancelling it stops the controller. */
fun VideoController2.launchShowBusy(context: Context): Job = VideoController2.scope.launch {
    // The dialog is kept in inputHandler so that launchDismiss can close it later.
    inputHandler = DialogFactory.createConnectingDialog(context, this@launchShowBusy).also { it.show() }
}
