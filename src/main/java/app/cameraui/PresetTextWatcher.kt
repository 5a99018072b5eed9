package app.cameraui

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher

/** The PTZ preset dialog's Go and Set buttons are enabled while a preset number is typed. */
class PresetTextWatcher(private val dialog: AlertDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Go and Set share one rule: enabled only for a non-empty entry, and a null Editable counts as
     * empty.
     */
    override fun afterTextChanged(s: Editable?) {
        val entered = !s.isNullOrEmpty()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = entered
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.isEnabled = entered
    }
}
