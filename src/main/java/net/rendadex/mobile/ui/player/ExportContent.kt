package net.rendadex.mobile.ui.player

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import net.rendadex.mobile.R

/**
 * ExportActivity's message once the export is sent: the clip is being made and will be found in
 * [webServiceName]. Closing it ends the screen with result 1620.
 */
@Composable
fun ExportContent(showExportSuccess: MutableState<Boolean>, webServiceName: String) {
    // Nothing is composed while the flag is false. The dialog shows as soon as it turns true.
    if (!showExportSuccess.value) return
    // The cast throws unless the composition is hosted by an Activity.
    val activity = LocalContext.current as Activity
    // Dismiss and OK both run this. The result must be set before finish, so ExportOptionsActivity
    // gets 1620 and closes too.
    val close = {
        showExportSuccess.value = false
        activity.setResult(1620)
        activity.finish()
    }
    AppTheme {
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.export_dialog_export_started)) },
            text = { Text(stringResource(R.string.export_dialog_in_progress, webServiceName)) },
            confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.ok)) } }
        )
    }
}
