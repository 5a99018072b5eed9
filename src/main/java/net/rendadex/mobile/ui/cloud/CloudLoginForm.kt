package net.rendadex.mobile.ui.cloud

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.net.toUri

import account.LoginStatus
import auth.LoginResponse
import app.ui.AppResources
import common.ContextLogger
import login.CloudConnectionState
import login.SingleLoginTask

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

import net.rendadex.mobile.R
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.databinding.CloudLoginFormViewBinding
import net.rendadex.mobile.model.IdentityProviderInfo
import net.rendadex.mobile.net.HttpClientFactory

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import app.koin.KoinComponent
import org.koin.core.component.inject

import java.io.IOException

/**
 * Login form that shows either a credentials panel or a settings-style panel, depending on the
 * mode styled attribute, and tracks the cloud account's connection state.
 */
class CloudLoginForm @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet) : ConstraintLayout(context, attrs), KoinComponent {
    private lateinit var binding: CloudLoginFormViewBinding
    private val cloudAccount: CloudAccount by inject()
    private val resources: AppResources by inject()

    private var mode = Mode.Login
    /**
     * Copied from the account once, at construction. After that, TextWatcher keeps username in
     * step with the field, and logout clears both values.
     */
    private var username = cloudAccount.username
    private var password = cloudAccount.password
    var prefilled = false

    private fun logout() {
        d { "Logging out" }
        cloudAccount.session.dispose();

        // Captured before the stored username is cleared below, because the unregister call runs
        // later, once the push token arrives.
        val oldUsername = cloudAccount.username;
        val pushRegistration = cloudAccount.pushRegistration

        // This listener fires asynchronously, so the stores below are usually already empty when
        // it runs. It relies only on oldUsername.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            pushRegistration.unregister(oldUsername, token)
        }

        cloudAccount.storeUsername("")
        cloudAccount.storePassword("")
        cloudAccount.storeToken("")

        username = "";
        password = "";

        // The UI shows the logged-out state at once, without waiting for the account logout
        // launched below to finish.
        updateState(CloudConnectionState.LoggedOut, CloudLoginMethod.None);

        cloudAccount.scope.launch {
            cloudAccount.logout();
        }

        val sharedPref = cloudAccount.context.getSharedPreferences(
                "oe_prefs", Context.MODE_PRIVATE)
        sharedPref.edit {
            remove("reconnect_last_recorder_id")
        }

        // Runs after the username, password and token stores are cleared, so the empty values are
        // what get stored.
        cloudAccount.storeLoginInfo();
    }

    private fun openForgotPassword() {
        // Base address chosen by the ordinal of the configured cloud environment.
        val baseUrl = when (cloudAccount.cloudServer.environment.value.ordinal) {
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

    private fun onLoginResult(result: LoginResponse?) {
        d { "Login result: $result" }
        // A null response and an unrecognised code are both reported as Error.
        val status = if (result != null) {
            LoginStatus.fromValue(result.code) ?: LoginStatus.Error
        } else {
            LoginStatus.Error
        }
        // The result can arrive off the main thread, so showing it is posted to the view's
        // handler.
        handler.post { SingleLoginTask.showResult(context, status) }
    }

    /**
     * Builds a new builder on every read, so query parameters added by one request never carry
     * over to the next.
     */
    private val identityProviderUrl: HttpUrl.Builder
        get() = cloudAccount.cloudServer.urlBuilder()
            .apply {
                addPathSegments("api/fidm/providers")
            }

    init {
        binding = CloudLoginFormViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            cloudLoginButton.setOnClickListener { submitCredentials() }
            cloudLogoutButton.setOnClickListener { logout() }
            cloudLogoutButton.text =
                    context.getString(R.string.cloud_settings_logout, resources.cloudAppName)
            context.theme.obtainStyledAttributes(attrs, R.styleable.CloudLoginForm, 0, 0).apply {
                try {
                    cloudLoginButton.setBackgroundColor(
                            this@CloudLoginForm.resources.appSettings.getString(
                                    "login_button_color", null)?.let {
                                Color.parseColor(it)
                            } ?: this@CloudLoginForm.resources.getColorResId(R.color.md_theme_primary)
                    )
                    cloudLoginButton.setTextColor(
                            this@CloudLoginForm.resources.appSettings.getString(
                                    "login_button_text_color", null)?.let {
                                Color.parseColor(it)
                            } ?: this@CloudLoginForm.resources.getColorResId(R.color.md_theme_onPrimary)
                    )
                    // An unknown or absent mode value falls back to Login.
                    mode = Mode.fromValue(getInt(1, 0)) ?: Mode.Login
                    if (mode == Mode.Settings) {
                        cloudLoginCredentials.setBackgroundColor(0)
                        cloudLoginStyleGroup.visibility = View.GONE
                        cloudLoginUsernameTextview.visibility = View.VISIBLE
                        cloudLoginUsernameEdittext.hint = null;
                        cloudLoginPasswordEdittext.hint = null;
                        cloudLoginUsernameEdittext.setTextColor(0xFFFFFFFF.toInt());
                        cloudLoginPasswordEdittext.setTextColor(0xFFFFFFFF.toInt());
                    }
                } finally {
                    // In finally so the typed array is recycled even if parsing a configured
                    // colour throws.
                    recycle()
                }
            }
            this.loginButtonGroup.setDelayTimeMs(5000)
            this.loginButtonGroup.setCallback {
                val hints = View.AUTOFILL_HINT_PASSWORD;
                val view = cloudLoginPasswordEdittext;
                view.setAutofillHints(hints);
                view.focusSearch(View.FOCUS_DOWN)?.requestFocus();
            }

            cloudLoginUsernameEdittext.apply {
                // A username of only spaces is rejected. A password only has to be non-empty, so
                // spaces count.
                validator = { text -> text.isNotBlank() }

                onFocusChangeListener = FocusChangeListener()

                addTextChangedListener(TextWatcher())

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
                validator = { text -> text.isNotEmpty() }

                setOnEditorActionListener { _, actionId, _ ->
                    if (listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_NULL).contains(actionId)) {
                        submitCredentials();
                        true
                    } else {
                        false
                    }
                }
            }

            cloudLoginForgotPasswordButton.setOnClickListener { openForgotPassword() }
        }
        updateState(cloudAccount.isLoggedIn(), CloudLoginMethod.None)
    }

    fun updateState(
        connectionState: CloudConnectionState,
        loginMethod: CloudLoginMethod
    ) {
        // When prefilled is set, whatever is already in the username field is kept instead of
        // being overwritten with the stored value.
        if (!prefilled) {
            binding.cloudLoginUsernameEdittext.setText(username)
        }

        // Credentials can't be edited while logged in.
        binding.cloudLoginUsernameEdittext.isEnabled = connectionState != CloudConnectionState.LoggedIn
        // At most the first 14 characters are put in the field. For example, a 20-character
        // password shows its first 14, and a 5-character one shows all 5.
        binding.cloudLoginPasswordEdittext.setText(password.substring(0, password.length.coerceAtMost(14)))
        binding.cloudLoginPasswordEdittext.isEnabled = connectionState != CloudConnectionState.LoggedIn
        // The password is shown when logged in or when web-services login was chosen. Otherwise
        // the form asks only for the username.
        binding.cloudLoginPasswordGroup.visibility = if (connectionState == CloudConnectionState.LoggedIn || loginMethod == CloudLoginMethod.WebServices)
            View.VISIBLE else View.GONE;
        binding.cloudLoginStyleGroup.visibility =
                if (mode == Mode.Login) View.VISIBLE else View.GONE
        if (loginMethod == CloudLoginMethod.WebServices) {

            binding.cloudLoginPasswordEdittext.requestFocus();
        }


        binding.cloudLoginButton.visibility =
            if (connectionState != CloudConnectionState.LoggedIn) View.VISIBLE else View.GONE;
        // Shown in every state except LoggedOut, so it stays visible while a connection is in
        // progress.
        binding.cloudLogoutButton.visibility =
                if (connectionState == CloudConnectionState.LoggedOut) View.GONE else View.VISIBLE;

        if (connectionState != CloudConnectionState.LoggedIn) {
            binding.cloudLoginButton.text = if (loginMethod == CloudLoginMethod.WebServices) {
                context.getString(R.string.cloud_settings_login, resources.cloudAppName)
            } else {
                context.getString(R.string.next)
            }
        }
    }

    fun submitCredentials() {
       // An empty password is not an error. It switches the flow to looking up the user's identity
       // provider.
       if ( binding.cloudLoginUsernameEdittext.validate()) {
           this.username = binding.cloudLoginUsernameEdittext.text.toString();

            if (binding.cloudLoginPasswordEdittext.validate()) {
                d { "Logging in with username and password" }
                with(binding) {
                    SingleLoginTask.launch(context, cloudAccount, resources,
                        cloudLoginUsernameEdittext.text.toString(), cloudLoginPasswordEdittext.text.toString())
                }
            } else {
                d { "Requesting identity providers" }
                val url = identityProviderUrl
                // The field text is read again here rather than taking this.username. The value is
                // the same as the one just assigned.
                url.addQueryParameter("user", binding.cloudLoginUsernameEdittext.text.toString());

                Request.Builder()
                    .url(url.build())
                    .build().let {
                        HttpClientFactory.getDefaultClient().newCall(it).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e { "GET identity provider urls failed: ${e.message}" }
                            }

                            override fun onResponse(call: Call, response: Response) {
                                response.use {
                                    if (!it.isSuccessful) {
                                        e { "GET identity provider urls failed: ${it.message}" }
                                        // Only leaves onResponse. The use block still closes the
                                        // response.
                                        return
                                    }
                                    d { "GET identity provider urls finished" }

                                    // The body must be a JSON array of provider objects. Anything
                                    // else throws on the HTTP client's thread.
                                    val array = JSONArray(it.body!!.string())
                                    val providers = List(array.length()) { index ->
                                        IdentityProviderInfo(array.getJSONObject(index))
                                    }
                                    // Posted back to the view thread before touching UI. Only the
                                    // first provider is used, and an empty array shows nothing.
                                    post {
                                        providers.firstOrNull()?.let { provider ->
                                            showIdentityProviderDialog(provider)
                                        }
                                    }
                                }
                            }
                        })

                    }

                val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden as soon as the lookup is queued, not when it completes.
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
        // Clears every WebView cookie so an earlier provider session is not reused by the embedded
        // login.
        cookieManager.removeAllCookies(null);

        // The provider's embedded login page needs JavaScript.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = XAuthWebViewClient(dialog, this)
        webView.loadUrl(info.clientEmbedLoginUrl)
        dialog.setOnShowListener(WebViewShowListener(this, webView));
        dialog.show()

        val displayMetrics = this.context.resources.displayMetrics;
        // Sized after show() to 90% of the screen in each direction. For example, a 1080×2400
        // display gives a 972×2160 dialog.
        dialog.window?.setLayout((displayMetrics.widthPixels * 0.9).toInt(), (displayMetrics.heightPixels * 0.9).toInt())
    }

    @Keep
    enum class CloudLoginMethod {
        None,
        WebServices,
        IdentityProvider
    }

    /**
     * Mirrors the username field into username after every edit.
     */
    private inner class TextWatcher : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            username = s.toString()
        }
    }

    private inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {

        }
    }

    companion object : ContextLogger("CloudLoginForm")
}
