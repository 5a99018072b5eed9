package app.cameraui

import android.app.AlertDialog
import android.content.DialogInterface

class AlertDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val it = dialog as AlertDialog
        // The positive and neutral buttons start disabled when the dialog is shown.
        it.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        it.getButton(DialogInterface.BUTTON_NEUTRAL).isEnabled = false
    }
}
