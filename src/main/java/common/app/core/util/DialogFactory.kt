/*
 * Builds the dialogs of the local recorder screens: a status dialog tied to one NvrInfo, and an
 * error dialog whose message is the ConnectionStatus string. Neither builder shows its dialog, so
 * callers must call show().
 */
package common.app.core.util

import android.app.AlertDialog
import android.content.Context
import common.app.core.connection.ConnectionStatus
import common.app.core.nvr.NvrInfo
import common.app.core.ui.dialog.NvrStatusDialog
import net.rendadex.mobile.R

/** The dialogs of the local recorder screens. */
object DialogFactory {
    /**
     * Cancelling this dialog ends the connection attempt on nvr unless its isConnecting is set.
     */
    fun createStatusDialog(context: Context, nvr: NvrInfo): NvrStatusDialog = NvrStatusDialog(context, nvr)

    /** Tells why a connection attempt ended. */
    fun createErrorDialog(context: Context, status: ConnectionStatus): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.local_nvr_settings_connect_failed)
            .setMessage(status.message)
            .setPositiveButton(R.string.ok, null)
            .create()
}
