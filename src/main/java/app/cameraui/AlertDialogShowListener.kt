package app.cameraui

import android.app.AlertDialog
import android.content.DialogInterface

class AlertDialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val it = dialog as AlertDialog
        // -1 and -3 are the positive and neutral buttons; both start disabled when the dialog is
        // shown.
        it.getButton(-1).isEnabled = false
        it.getButton(-3).isEnabled = false
    }
}
