package login

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.login.LoginHandler
import app.login.LoginMode
import app.ui.AppResources
import net.rendadex.mobile.R
import net.rendadex.mobile.cloud.CloudAccount

/** One password login from the login form: a "Connecting…" dialog, then the account's login. */
object SingleLoginTask {
    @JvmStatic
    fun launch(context: Context, account: CloudAccount, resources: AppResources, username: String, password: String) {
        val dialog = connectingDialog(context, account)
        val handler = LoginHandler(context, dialog, resources, account, username, password, LoginMode.Password)
        // Shown before the login call, so it is already visible when the handler dismisses it.
        dialog.show()
        account.login(username, password, handler)
    }

    /** Cancel (button or back key) cancels the account's requests. */
    @JvmStatic
    fun connectingDialog(context: Context, account: CloudAccount): AlertDialog {
        // No parent: the dialog takes the view through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_material, null)
        view.findViewById<TextView>(R.id.progress_message).setText(R.string.connection_status_connecting)
        // The negative button dismisses without firing the cancel listener, and back or an outside
        // touch fires only the listener. Either way cancelRequests runs once.
        return AlertDialog.Builder(context).setView(view)
            .setNegativeButton(R.string.cancel) { _, _ -> account.cancelRequests() }
            .setOnCancelListener { account.cancelRequests() }
            .create()
    }
}
