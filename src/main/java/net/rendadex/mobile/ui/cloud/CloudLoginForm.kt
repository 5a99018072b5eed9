/*
 * A cloud-account login view with a username step, then either a password step or an
 * identity-provider web sign-in, plus logout and forgot-password actions. Construction inflates
 * the layout, applies styled attributes and stored button colors, wires the listeners, and renders
 * the account's current state through updateState, which logout reuses. submitCredentials
 * validates the username, then logs in directly when the password also validates; otherwise it
 * asks the server for that user's identity providers. The OkHttp callback posts its result back to
 * the view thread, which then either takes the password path or opens a provider picker or web
 * dialog. loginWithToken turns an SSO token into a token login.
 */
package net.rendadex.mobile.ui.cloud

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.net.toUri

import account.LoginState as CloudConnectionState
import app.login.LoginHandler
import app.login.LoginMode
import app.ui.AppResources
import common.Logger
import login.SingleLoginTask

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

import net.rendadex.mobile.R
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.databinding.CloudLoginFormViewBinding
import net.rendadex.mobile.model.IdentityProviderInfo
import net.rendadex.mobile.model.IdentityProviderType
import net.rendadex.mobile.net.HttpClientFactory

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.io.IOException

class CloudLoginForm @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet) : ConstraintLayout(context, attrs), KoinComponent {
    lateinit var binding: CloudLoginFormViewBinding
    /**
     * Both collaborators come from Koin, so a CloudAccount and AppResources definition must be
     * registered before this view is inflated.
     */
    private val cloudAccount: CloudAccount by inject()
    private val appResources: AppResources by inject()

    /**
     * Overwritten in init from the styled attribute, and read by updateState to decide whether the
     * style group shows.
     */
    private var mode = Mode.Login
    @JvmField
    var username = cloudAccount.username
    @JvmField
    var password = cloudAccount.password
    @JvmField
    var prefilled = false

    /**
     * Order matters here: the old username and the flags object are captured before the stored
     * credentials are cleared, because the push unregister runs later in the token listener and
     * still needs the old name.
     */
    fun logout() {
        d { "Logging out" }
        cloudAccount.jobController.cancel()

        val oldUsername = cloudAccount.username;
        val pushRegistration = cloudAccount.flags

        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            pushRegistration.unregister(oldUsername, token)
        }

        // The token is stored under the username, so it is cleared before the username.
        cloudAccount.savePassword("")
        cloudAccount.saveUsername("")
        cloudAccount.saveMfaToken("")

        username = "";
        password = "";

        // Redraws as logged out, which hides the logout button, disables nothing and labels the
        // login button "next".
        updateState(CloudConnectionState.LoggedOut, CloudLoginMethod.None);

        // The account-level logout is suspending work, so it runs in the account's own coroutine
        // scope rather than blocking this call.
        cloudAccount.scopeHolder.launch {
            cloudAccount.logout();
        }

        val sharedPref = cloudAccount.context.getSharedPreferences(
                "oe_prefs", Context.MODE_PRIVATE)
        // Dropping this key means no earlier recorder is picked for reconnection after the next
        // login.
        sharedPref.edit {
            remove("reconnect_last_recorder_id")
        }
    }

    fun openForgotPassword() {
        // Base address chosen by the ordinal of the configured cloud environment.
        val baseUrl = when (cloudAccount.configProvider.target.value.ordinal) {
            1 -> "https://staging.cloud.example"
            2 -> "http://test.cloud.example/TestEnv"
            3 -> "https://dev.cloud.example"
            else -> "https://cloud.example"
        }

        context.startActivity(
            Intent(Intent.ACTION_VIEW,
                baseUrl.toHttpUrl().newBuilder().addPathSegment("forgotPassword").toString().toUri()
            )
        )
    }

    /**
     * A getter, so each access calls urlBuilder() again; the query parameter added in
     * submitCredentials therefore lands on that call's builder only.
     */
    private val identityProviderUrl: HttpUrl.Builder
        get() = cloudAccount.configProvider.urlBuilder()
            .apply {
                addPathSegments("api/fidm/providers")
            }

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding = CloudLoginFormViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // All three buttons share one listener class, told apart only by the integer passed
            // with the form.
            cloudLoginButton.setOnClickListener(CloudLoginClickListener(this@CloudLoginForm, 0))
            cloudLogoutButton.setOnClickListener(CloudLoginClickListener(this@CloudLoginForm, 1))
            cloudLogoutButton.text =
                    context.getString(R.string.cloud_settings_logout, appResources.webServicesName)
            context.theme.obtainStyledAttributes(attrs, R.styleable.CloudLoginForm, 0, 0).apply {
                try {
                    // A stored color string wins over the theme color; a missing key gives null
                    // and the fallback. The try/finally only guarantees recycle(), so an exception
                    // from Color.parseColor on a malformed string still propagates.
                    cloudLoginButton.setBackgroundColor(
                            appResources.prefs.getString(
                                    "login_button_color", null)?.let {
                                Color.parseColor(it)
                            } ?: context.getColor(R.color.md_theme_primary)
                    )
                    cloudLoginButton.setTextColor(
                            appResources.prefs.getString(
                                    "login_button_text_color", null)?.let {
                                Color.parseColor(it)
                            } ?: context.getColor(R.color.md_theme_onPrimary)
                    )
                    // An absent attribute reads as 0, which is Login; a value matching no Mode
                    // also falls back to Login.
                    mode = Mode.fromValue(getInt(1, 0)) ?: Mode.Login
                    // Settings mode restyles the same fields for a dark background: no box, no
                    // hints, white text and a visible username label.
                    if (mode == Mode.Settings) {
                        cloudLoginCredentials.setBackgroundColor(Color.TRANSPARENT)
                        cloudLoginStyleGroup.visibility = View.GONE
                        cloudLoginUsernameTextview.visibility = View.VISIBLE
                        cloudLoginUsernameEdittext.hint = null;
                        cloudLoginPasswordEdittext.hint = null;
                        cloudLoginUsernameEdittext.setTextColor(Color.WHITE);
                        cloudLoginPasswordEdittext.setTextColor(Color.WHITE);
                    }
                } finally {
                    recycle()
                }
            }
            // A two-finger hold on the buttons opens the support tools.
            this.loginButtonGroup.delayTimeMs = 5000
            this.loginButtonGroup.callback = SupportToolsLauncher(this@CloudLoginForm)

            cloudLoginUsernameEdittext.apply {
                // The username must be an email address; the password must not be blank.
                validator = CloudLoginValidator(this, context, 0)

                onFocusChangeListener = CloudLoginFocusListener(this@CloudLoginForm)

                addTextChangedListener(CloudLoginTextWatcher(this@CloudLoginForm))
                addTextChangedListener(TextWatcher())

                // Moving focus by hand chains the keyboard's Next action from username to
                // password.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        binding.cloudLoginPasswordEdittext.requestFocus()
                        true
                    } else {
                        false
                    }
                }
            }

            cloudLoginPasswordEdittext.apply {
                validator = CloudLoginValidator(this, context, 1)

                setOnEditorActionListener { _, actionId, _ ->
                    if (listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_NULL).contains(actionId)) {
                        submitCredentials();
                        true
                    } else {
                        false
                    }
                }
            }

            cloudLoginForgotPasswordButton.setOnClickListener(CloudLoginClickListener(this@CloudLoginForm, 2))
        }
        // The first render uses the account's stored state with no login method chosen yet.
        updateState(cloudAccount.state, CloudLoginMethod.None)
    }

    fun updateState(
        connectionState: CloudConnectionState,
        loginMethod: CloudLoginMethod
    ) {
        if (!prefilled) {
            binding.cloudLoginUsernameEdittext.setText(username)
        }

        // Credentials can't be edited while logged in.
        binding.cloudLoginUsernameEdittext.isEnabled = connectionState != CloudConnectionState.LoggedIn
        // At most the first 14 characters are put into the field: a 20-character password shows
        // its first 14, while an 8-character one shows whole.
        binding.cloudLoginPasswordEdittext.setText(password.substring(0, password.length.coerceAtMost(14)))
        binding.cloudLoginPasswordEdittext.isEnabled = connectionState != CloudConnectionState.LoggedIn
        // The password row appears only once logged in or after the WebServices method is chosen;
        // LoggedOut with None shows just the username step.
        binding.cloudLoginPasswordGroup.visibility = if (connectionState == CloudConnectionState.LoggedIn || loginMethod == CloudLoginMethod.WebServices)
            View.VISIBLE else View.GONE;
        binding.cloudLoginStyleGroup.visibility =
                if (mode == Mode.Login) View.VISIBLE else View.GONE
        if (loginMethod == CloudLoginMethod.WebServices) {

            binding.cloudLoginPasswordEdittext.requestFocus();
        }


        binding.cloudLoginButton.visibility =
            if (connectionState != CloudConnectionState.LoggedIn) View.VISIBLE else View.GONE;
        // Unlike the login button, the logout button stays visible in any state other than
        // LoggedOut, so states between the two can show both buttons.
        binding.cloudLogoutButton.visibility =
                if (connectionState == CloudConnectionState.LoggedOut) View.GONE else View.VISIBLE;

        if (connectionState != CloudConnectionState.LoggedIn) {
            // The label switches from "next" on the username step to the named login action once
            // the password step is shown.
            binding.cloudLoginButton.text = if (loginMethod == CloudLoginMethod.WebServices) {
                context.getString(R.string.cloud_settings_login, appResources.webServicesName)
            } else {
                context.getString(R.string.next)
            }
        }
    }

    fun submitCredentials() {
       // A username that fails validation stops everything here, and nothing is stored or sent.
       if ( binding.cloudLoginUsernameEdittext.validate()) {
           this.username = binding.cloudLoginUsernameEdittext.text.toString();

            // A password that validates means both credentials are present, so the provider lookup
            // is skipped entirely.
            if (binding.cloudLoginPasswordEdittext.validate()) {
                d { "Logging in with username and password" }
                with(binding) {
                    SingleLoginTask.launch(context, cloudAccount, appResources,
                        cloudLoginUsernameEdittext.text.toString(), cloudLoginPasswordEdittext.text.toString())
                }
            } else {
                d { "Requesting identity providers" }
                val url = identityProviderUrl
                url.addQueryParameter("user", binding.cloudLoginUsernameEdittext.text.toString());

                Request.Builder()
                    .url(url.build())
                    .build().let {
                        // enqueue runs the request off the main thread, and both callbacks arrive
                        // on an OkHttp worker thread. A failure is only logged, leaving the form
                        // as it was.
                        HttpClientFactory.defaultClient.newCall(it).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e { "GET identity provider urls failed: ${e.message}" }
                            }

                            override fun onResponse(call: Call, response: Response) {
                                response.use {
                                    if (!it.isSuccessful) {
                                        e { "GET identity provider urls failed: ${it.message}" }
                                        return
                                    }
                                    d { "GET identity provider urls finished" }

                                    // The body is {"content":[providers]}. Anything else is logged
                                    // and ignored.
                                    val providers = try {
                                        // A missing "content" key yields an empty array and so an
                                        // empty list. A non-JSON body, or an element lacking id,
                                        // displayName or clientEmbedLoginUrl, throws JSONException
                                        // and drops the whole response.
                                        val array = JSONObject(it.body.string()).optJSONArray("content") ?: JSONArray()
                                        List(array.length()) { index ->
                                            identityProvider(array.getJSONObject(index))
                                        }
                                    } catch (ex: JSONException) {
                                        e { "GET identity provider urls failed: ${ex.message}" }
                                        return
                                    }
                                    // Posted back to the view thread before touching UI. No list, or
                                    // a single DEFAULT_SP, shows the password step.
                                    post {
                                        // Example: [DEFAULT_SP] or [] take the first branch;
                                        // [DEFAULT_SP, GENERIC_SAML] goes to the picker.
                                        if (providers.isEmpty() || providers.size == 1 && providers[0].type == IdentityProviderType.DEFAULT_SP) {
                                            ClearErrorRunnable(this@CloudLoginForm).run()
                                        } else {
                                            showIdentityProviders(providers)
                                        }
                                    }
                                }
                            }
                        })

                    }

                // The keyboard is hidden right after the request is queued, without waiting for
                // the response.
                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(this.windowToken, 0);
            }
        }
    }

    fun showIdentityProviderDialog(info: IdentityProviderInfo) {
        val dialog = Dialog(this.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.identity_provider_login_dialog);

        val webView = dialog.findViewById<WebView>(R.id.identity_provider_webview)

        val cookieManager = CookieManager.getInstance();
        // Passing null clears all WebView cookies without a completion callback, so the embedded
        // login page loads with no cookies left from earlier sessions.
        cookieManager.removeAllCookies(null);

        // JavaScript is turned on for the provider's embedded login page, and the client receives
        // both the dialog and this form.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = XAuthWebViewClient(dialog, this)
        webView.loadUrl(info.clientEmbedLoginUrl)
        dialog.setOnShowListener(WebViewShowListener(this, webView));
        dialog.show()

        val displayMetrics = this.context.resources.displayMetrics;
        // The size is set after show(), once the window exists; on a 1080×2400 screen the dialog
        // becomes 972×2160.
        dialog.window?.setLayout((displayMetrics.widthPixels * 0.9).toInt(), (displayMetrics.heightPixels * 0.9).toInt())
    }

    /** An unknown provider type falls back to GENERIC_SAML. */
    private fun identityProvider(json: JSONObject) = IdentityProviderInfo(
        json.getString("id"),
        IdentityProviderType.entries.firstOrNull { it.name == json.optString("type") } ?: IdentityProviderType.GENERIC_SAML,
        json.getString("displayName"),
        json.getString("clientEmbedLoginUrl"))

    /**
     * With exactly one provider the picker is skipped and that provider is used directly. In the
     * picker, DEFAULT_SP shows the password step and the others open their own dialog.
     */
    fun showIdentityProviders(providers: List<IdentityProviderInfo>) {
        // A lone DEFAULT_SP never reaches here from submitCredentials, because that case is
        // filtered out before the post.
        if (providers.size == 1) {
            showIdentityProviderDialog(providers[0])
            return
        }
        val names = providers.map { it.displayName }.toTypedArray<CharSequence>()
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.DarkAlertDialog))
            .setTitle(context.getString(R.string.cloud_login_select_identity_provider))
            .setItems(names) { dialog, index ->
                val identityProvider = providers[index]
                if (identityProvider.type == IdentityProviderType.DEFAULT_SP) {
                    // Posted through the view's handler rather than run inline, so it executes
                    // after the click handler returns and the dialog is dismissed.
                    handler.post(ClearErrorRunnable(this))
                } else {
                    showIdentityProviderDialog(identityProvider)
                }
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The SSO token from the xauth redirect: a "Connecting…" dialog and a token login. A null token
     * means no usable response arrived, and the user gets a bad-response message instead.
     */
    fun loginWithToken(token: String?) {
        if (token != null) {
            // The username is read from the field at call time, not from the username property.
            val username = binding.cloudLoginUsernameEdittext.text.toString()
            val dialog = SingleLoginTask.connectingDialog(context, cloudAccount)
            // LoginHandler gets the same connecting dialog, so it handles the token-mode result
            // and that dialog after the async login.
            val callback = LoginHandler(context, dialog, appResources, cloudAccount, username, token, LoginMode.Token)
            dialog.show()
            cloudAccount.loginWithToken(username, token, callback)
        } else {
            AlertDialog.Builder(context).setMessage(R.string.bad_response).setPositiveButton(R.string.ok, null).show()
        }
    }

    /** The form's styled mode attribute: 0 Login, 1 Settings. */
    enum class Mode(val value: Int) {
        Login(0),
        Settings(1);

        companion object {
            /**
             * Returns null for a value matching no entry, which the caller maps to Login.
             */
            fun fromValue(value: Int) = entries.firstOrNull { it.value == value }
        }
    }

    /**
     * In updateState only WebServices changes the layout; None and IdentityProvider both leave the
     * username step showing.
     */
    @Keep
    enum class CloudLoginMethod {
        None,
        WebServices,
        IdentityProvider
    }

    private inner class TextWatcher : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs for every edit, including the setText calls made in updateState, so the
            // property always holds the field's current text.
            username = s.toString()
        }
    }

    private inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {

        }
    }

    /**
     * The companion supplies the d and e logging calls used above under the "CloudLoginForm" tag,
     * and other classes call them as CloudLoginForm.d.
     */
    companion object : Logger("CloudLoginForm")
}
