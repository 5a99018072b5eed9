package app.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.devices.RefreshListener
import app.ui.AppResources
import app.ui.CancelListener
import common.Logger
import connection.ConnectionStatus
import net.rendadex.mobile.R
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.ConnectionStatusListener
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.ui.cloud.MfaLoginDialog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Follows one cloud login started from the login form: shows its outcome over the progress dialog
 * and, on an MFA challenge, asks for the code and then logs in again.
 */
class LoginHandler(
    @JvmField val context: Context,
    @JvmField val progressDialog: AlertDialog,
    @JvmField val appInfo: AppResources,
    @JvmField val account: CloudAccount,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val authMode: LoginMode,
) : ConnectionStatusListener {
    /**
     * Every listener callback is posted to the main looper, so the dialogs are only touched on the
     * main thread, whatever thread reports.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onStatus(status: ConnectionStatus, message: String?) {
        handler.post { showResult(status, message) }
    }

    /** The session is up: the screen that asked for the login moves on. */
    override fun onConnected() {
        handler.post {
            progressDialog.dismiss()
            (context as? RefreshListener)?.refresh()
        }
    }

    override fun onConnectionFailed() {
        handler.post { progressDialog.dismiss() }
    }

    /**
     * Most statuses dismiss the progress dialog, then show a message. MfaChallenge keeps it open
     * while the code is asked for, and any other status only retitles it.
     */
    fun showResult(state: ConnectionStatus, loginMessage: String?) {
        // Branch order matters: ClientLoginDenied with a null or empty message falls to the last
        // branch and only retitles the dialog.
        if (state == ConnectionStatus.Unauthorized) {
            progressDialog.dismiss()
            message(context.getString(R.string.unauthorized))
        } else if (state == ConnectionStatus.Error) {
            progressDialog.dismiss()
            message(context.getString(R.string.cloud_connection_error, appInfo.webServicesName))
        } else if (state == ConnectionStatus.ClientLoginDenied && !loginMessage.isNullOrEmpty()) {
            progressDialog.dismiss()
            message(loginMessage)
        } else if (state == ConnectionStatus.AccountLocked) {
            progressDialog.dismiss()
            message(context.getString(R.string.connection_status_account_locked_message))
        } else if (state == ConnectionStatus.MfaConfig) {
            progressDialog.dismiss()
            val title = context.getString(R.string.mfa_config_alert_title_format).format(appInfo.webServicesName)
            val message = context.getString(R.string.mfa_config_alert_message_format).format(appInfo.webServicesName)
            AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.mfa_config_setup_button) { _, _ ->
                    val url = account.configProvider.urlBuilder().addPathSegments("login/2sv/enable")
                    // The setup page opens outside the app through ACTION_VIEW.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
                }
                .show()
        } else if (state == ConnectionStatus.MfaChallenge) {
            // A token login asks with the account's own header, a password login with Basic
            // credentials (NO_WRAP keeps them on one line).
            val header = if (authMode == LoginMode.Token) {
                account.authorizationHeader(null)
            } else {
                // For example "ann:pw" becomes "Basic YW5uOnB3".
                val credentials = Base64.encodeToString("$username:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                "Authorization" to "Basic $credentials"
            }
            // The response body of this lookup is read as the number of digits of the code.
            val url = account.configProvider.urlBuilder().addPathSegments("api/mfa/digits")
            val request = Request.Builder().url(url.build()).header(header.first, header.second).build()
            HttpClientFactory.defaultClient.newCall(request).enqueue(object : Callback {
                // A network failure goes through onStatus, so it reaches showResult on the main
                // thread as Error and closes the progress dialog.
                override fun onFailure(call: Call, e: IOException) = onStatus(ConnectionStatus.Error, null)

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response after the body is read on the OkHttp thread. Any
                    // response reaches the prompt, whatever its code.
                    val text = response.use { it.body.string() }
                    handler.post { showMfaPrompt(text, header) }
                }
            })
        } else {
            // The enum name becomes the title and the progress dialog stays open.
            progressDialog.setTitle(state.toString())
        }
    }

    /** If the body is not a number, digits is 0. */
    private fun showMfaPrompt(body: String, header: Pair<String, String>) {
        // "6" gives 6; "6\n" or "" gives 0, because toIntOrNull does not trim.
        val digits = body.toIntOrNull() ?: 0
        val mfaDialog: Dialog = MfaLoginDialog(context, digits, header, account) { retry() }
        mfaDialog.setOnCancelListener(CancelListener(this, 1))
        mfaDialog.show()
    }

    /** After the code is verified, the same login is tried again. */
    private fun retry() {
        LOG.d { "MFA verified, logging in again" }
        // The same mode and credentials as the first attempt, with this handler as listener again,
        // so the second result comes back here.
        if (authMode == LoginMode.Token) {
            account.loginWithToken(username, password, this)
        } else {
            account.login(username, password, this)
        }
    }

    private fun message(text: String) {
        AlertDialog.Builder(context).setMessage(text).setPositiveButton(R.string.ok, null).show()
    }

    companion object {
        @JvmField
        val LOG = Logger("LoginHandler", 0)
    }
}
