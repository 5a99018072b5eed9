package common.app.core.ui.dialog

import android.app.AlertDialog
import android.content.Context
import common.app.core.connection.ConnectionStatus
import common.app.core.nvr.NvrInfo

/**
 * Shows how the connection to [nvr] goes. Cancelling it (back, or the screen leaving) ends the
 * attempt, unless [isConnecting] is set: then the connection goes on after the dialog closes.
 */
class NvrStatusDialog(context: Context, private val nvr: NvrInfo) : AlertDialog(context) {
    var isConnecting = false

    init {
        setTitle(nvr.name)
        // The dialog starts with the NONE text until the first status arrives.
        setMessage(context.getString(ConnectionStatus.NONE.message))
        setOnCancelListener {
            // isConnecting is read when the cancel happens, so setting it any time before then
            // keeps the connection.
            if (!isConnecting) nvr.disconnect()
        }
    }

    fun updateStatus(status: ConnectionStatus) {
        setMessage(context.getString(status.message))
    }
}
