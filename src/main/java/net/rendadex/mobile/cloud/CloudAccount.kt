package net.rendadex.mobile.cloud

import account.AccountSession
import account.ConfigProvider
import account.ListenerRef
import account.LoginState
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.Keep
import androidx.lifecycle.b1_2
import com.google.android.gms.internal.measurement.y4_2
import common.BrandingLoader
import app.ui.JobController
import common.Logger
import connection.ClientInfo
import connection.ConnectionStatus
import connection.PushSubscriptionManager
import connection.RequestCanceller
import connection.StatusListener
import java.io.IOException
import java.util.ArrayDeque
import model.EndUser
import model.NamedTenant
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.net.CloudConnectError
import net.rendadex.mobile.net.ConnectionStatusListener
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.util.extensions.ClientLoginAccountLockedResponse
import net.rendadex.mobile.util.extensions.ClientLoginResponse
import net.rendadex.mobile.util.extensions.GenericContent
import security.PreferenceStore
import settings.AccountSettings
import store.CameraStore
import store.DeviceDao
import store.LookupStore
import ui.UiHost

class CloudAccount(
    val context: APXApplication,
    val prefs: PreferenceStore,
    val configProvider: ConfigProvider,
    settings: AccountSettings,
    val lookup: LookupStore,
    val camera: CameraStore,
    val dao: DeviceDao,
    val flags: PushSubscriptionManager,
) : di.a_2, RequestCanceller, StatusListener, AccountSession {
    companion object {
        @JvmField
        val logger = Logger("CloudAccount", 0)

        @JvmStatic
        fun releaseLoginHandler(account: CloudAccount, handle: Long) {
            account.deleteLoginHandler(handle)
            account.pendingHandle = null
        }

        @JvmStatic
        fun handleClientLoginResponse(
            account: CloudAccount,
            source: uh.h_2,
            listener: ConnectionStatusListener,
            callback: (Boolean) -> Unit
        ) {
            val type = ib.e0_2.e(GenericContent::class.java, ClientLoginResponse::class.java)
            val response = account.jsonConverter.b(type).b(source) as GenericContent<*>?
            var authenticated = false
            val message: String?
            if (response != null) {
                val loginResponse = response.data as ClientLoginResponse
                authenticated = loginResponse.success
                message = loginResponse.message
            } else {
                message = null
            }
            // Only a failed login with a non-blank server message is reported; the callback always
            // receives the result.
            if (!authenticated && message != null && !se.k_2.j0(message)) {
                listener.onStatus(ConnectionStatus.ClientLoginDenied, message)
            }
            callback(authenticated)
        }

        @JvmStatic
        fun requestAuthToken(account: CloudAccount, username: String?, password: String?): Long {
            return account.getAuthToken(username, password)
        }

        @JvmStatic
        fun initNative(account: CloudAccount, cloudApiRoot: String?, authToken: String?, softver: String?, userAgent: String?) {
            account.init(cloudApiRoot, authToken, softver, userAgent)
        }

        @JvmStatic
        fun startCloudLoginSession(account: CloudAccount, listener: ConnectionStatusListener?) {
            account.initiateCloudLoginSession(listener)
        }
    }

    var tenant: NamedTenant? = null
    var listener: ConnectionStatusListener? = null
    var pendingUsername: String? = null
    var pendingHandle: Long? = null
    var debug = context.getSharedPreferences("oe_prefs", 0).getBoolean("debug_ows_sync_interval", false)
    var mfaEnabled = context.getSharedPreferences("oe_prefs", 0).getBoolean("debug_ows_mfa", false)

    // load credentials
    var username: String = prefs.get("ows_username") ?: ""
    /**
     * The stored password is keyed by the username, so an empty username looks up the key "".
     */
    var password: String = prefs.get(username) ?: ""
    var mfaToken: String = prefs.get("mfa_login_token") ?: ""

    val endpointLazy = l9.b_2.w(bh.f_2(10))
    val scopeHolder = ve.b0_2.a(
        y4_2.J(ve.b0_2.c(), cf.d.u)
            .a0(ve.y_2("CloudAccountScope"))
            .a0(pf.f_2(ve.w_2.s, 0))
    )
    /**
     * The job interval is 10 s with the debug preference and 60 s otherwise.
     */
    var jobController = JobController(if (debug) 10000L else 60000L, pf.b_2(this, 1), true)
    val httpClient = HttpClientFactory.create()
    val jsonConverter = ib.z_2(ib.w_2())
    val koinFacade = v1.c_2.d(bg.a_2(13))

    /**
     * This block runs before statusListeners and accountListeners below are set, so nothing it
     * calls may reach those lists.
     */
    init {
        val urlChanges = mg.a0_2(configProvider.changes, bh.a_2(this, null, 2))
        ve.b0_2.w(scopeHolder, null, null, a5.a_2(urlChanges, null, 22), 3)
        flags.account = this
        // The native client starts with the stored token, which may be empty.
        init(configProvider.urlBuilder().toString(), password, endpointLazy.value as String, ClientInfo.USER_AGENT)
        updateMfaToken(mfaToken)
    }

    val statusListeners = ArrayList<ListenerRef>()
    val accountListeners = LinkedHashSet<(LoginState) -> Unit>()

    @Keep
    private fun onLoginDone(error: Int, token: String) {
        if (error == CloudConnectError.AuthFailed.value) {
            listener?.onStatus(ConnectionStatus.Unauthorized, "Unauthorized")
        } else if (error == CloudConnectError.NoError.value && token.length != 0) {
            val name = pendingUsername
            if (name != null) {
                // commit credentials to this object and prefs
                saveUsername(name)
                savePassword(token)
            }
            startSession(listener)
        } else {
            listener?.onStatus(ConnectionStatus.Error, "Failed to retrieve login token.")
        }

        val handle = pendingHandle
        if (handle != null) {
            // The native handle is freed later on the main thread, not inside this callback.
            Handler(Looper.getMainLooper()).post { releaseLoginHandler(this, handle) }
        }
        // The listener and pending name are cleared so the next login starts clean.
        listener = null
        pendingUsername = null
    }

    override fun onStatus(status: ConnectionStatus, message: String?) {
        // An unauthorized status stops polling, clears the stored token, and asks each registered
        // UI host to react.
        if (status == ConnectionStatus.Unauthorized) {
            jobController.cancel()
            savePassword("")
            for (ref in statusListeners) {
                val host = ref as UiHost
                host.runOnUiThread(c.d(host, 2))
            }
        }
        notifyStateChanged()
    }

    override fun cancelRequests() {
        val dispatcher = httpClient.s
        // The dispatcher lock is held so no call is added or removed while the three queues are
        // cancelled.
        synchronized(dispatcher) {
            for (call in dispatcher.t as ArrayDeque<kh.f_2>) {
                call.u.e()
            }
            for (call in dispatcher.u as ArrayDeque<kh.f_2>) {
                call.u.e()
            }
            for (call in dispatcher.v as ArrayDeque<kh.i>) {
                call.e()
            }
        }
    }

    override fun getKoin(): ci.a_2 {
        return l9.b_2.r()
    }

    fun login(username: String?, password: String, listener: ConnectionStatusListener?) {
        this.listener = listener
        pendingUsername = username
        // NO_WRAP keeps the Basic credentials on a single line; a line break would split the
        // header.
        val credentials = Base64.encodeToString(
            "$username:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val request = loginRequest(nh.b_2("Authorization", "Basic $credentials"))
        httpClient.a(request).f(i6.i(this, listener, username, password))
    }

    fun startSession(listener: ConnectionStatusListener?) {
        renewSession(listener, listener)

        val branding = BrandingLoader(context, this, configProvider)
        if (branding.data == null) {
            val builder = b1_2()
            builder.t = branding.urlBuilder().d()
            hi.c_2.w(builder, authorizationHeader(null))
            val built = builder.o()
            HttpClientFactory.shared().a(built).f(ch.i(branding, 1))
        } else {
            BrandingLoader.applyCached(branding)
        }

        flags.subscribe()

        jobController.start()
    }

    fun authorizationHeader(endUserId: String?): nh.b_2 {
        // With an end user the bearer value is "token;userId", e.g. "abc;42"; without one it is
        // just the token.
        val value = if (endUserId == null) password else "$password;$endUserId"
        return nh.b_2("Authorization", "X-Bearer $value")
    }

    fun loginRequest(header: nh.b_2): z9.o_2 {
        val map = i6.l_2(7)
        // With the MFA debug flag the protocol version is sent as "-1"; otherwise it is "2".
        map.c("protoVer", if (mfaEnabled) "-1" else "2")
        map.c("oem", "Northwind")
        map.c("mfg", "Northwind")
        map.c("prodLine", "APX")
        map.c("prod", "Mobile-Android")
        map.c("softVer", "3.1.3")
        map.c("os", "Android")
        map.c("osArch", System.getProperty("os.arch")!!)
        map.c("osVer", Build.VERSION.SDK_INT.toString())
        val body = gh.o_2(map.t as ArrayList<String>, map.u as ArrayList<String>)
        val builder = b1_2()
        val url = configProvider.urlBuilder()
        url.b("api/client/login/message")
        builder.t = url.d()
        builder.z("POST", body)
        hi.c_2.w(builder, header)
        builder.B("cloudAccountRequest")
        return builder.o()
    }

    val state: LoginState
        get() {
            // Both fields set means LoggedIn; a username without a token means Expired, as after
            // an Unauthorized status clears the token.
            return if (username.length > 0 && password.length > 0) {
                LoginState.LoggedIn
            } else if (username.length > 0 && password.length == 0) {
                LoginState.Expired
            } else {
                LoginState.LoggedOut
            }
        }

    fun notifyStateChanged() {
        val current = state

        for (accountListener in accountListeners) {
            accountListener(current)
        }
    }

    fun handleError(response: gh.c0_2?, exception: IOException?, listener: StatusListener?) {
        var status = if (response != null) {
            // An HTTP code with no matching status falls back to Error.
            ConnectionStatus.fromCode(response.v) ?: ConnectionStatus.Error
        } else {
            ConnectionStatus.Error
        }

        // the WWW-Authenticate header tells which MFA step is required
        if (status == ConnectionStatus.Unauthorized) {
            val authHeader = if (response != null) gh.c0_2.b(response, "WWW-Authenticate") else null

            // X-MFA-CONFIG must be checked before X-MFA, because the second text also matches the
            // first header.
            status = if (authHeader != null && se.k_2.Z(authHeader, "X-MFA-CONFIG", true)) {
                ConnectionStatus.MfaConfig
            } else if (authHeader != null && se.k_2.Z(authHeader, "X-MFA", true)) {
                ConnectionStatus.MfaChallenge
            } else {
                ConnectionStatus.Unauthorized
            }
        }
        // a forbidden response carries a body that tells whether the account is locked
        else if (status == ConnectionStatus.Forbidden && response != null) {
            val bodyContent = response.y?.g()

            if (bodyContent != null) {
                val lockedResponse = jsonConverter.a(
                        ClientLoginAccountLockedResponse::class.java)
                    .b(bodyContent) as ClientLoginAccountLockedResponse?

                if (lockedResponse != null && lockedResponse.locked) {
                    status = ConnectionStatus.AccountLocked
                }
            }
        }

        listener?.onStatus(status, null)
    }

    fun savePassword(token: String) {
        password = token
        if (token.length == 0)
            // The token key is the current username, so call saveUsername first when both change.
            prefs.remove(username)
        else
            prefs.put(username, token)

        // Every token change, including clearing it, reinitialises the native client with the new
        // token.
        init(configProvider.urlBuilder().toString(), token, endpointLazy.value as String, ClientInfo.USER_AGENT)

        notifyStateChanged()
    }

    fun saveMfaToken(token: String) {
        mfaToken = token
        if (token.length == 0)
            prefs.remove("mfa_login_token")
        else
            prefs.put("mfa_login_token", token)

        updateMfaToken(token)
    }

    fun saveUsername(name: String) {
        username = name
        if (name.length == 0)
            prefs.remove("ows_username")
        else
            prefs.put("ows_username", name)

        notifyStateChanged()
    }

    fun renewSession(listener: ConnectionStatusListener?, resultListener: ConnectionStatusListener?) {
        // Without a result listener, errors go to this account's own onStatus.
        val target: StatusListener = resultListener ?: this
        val builder = b1_2()
        val url = configProvider.urlBuilder()
        url.b("api/devicetenantlineage")
        builder.t = url.d()
        hi.c_2.w(builder, authorizationHeader(null))
        val built = builder.o()
        httpClient.a(built).f(m7.f_2(this, listener, target, 6))

        flags.checkSubscription(scopeHolder)
    }

    fun loadLocations(endUser: EndUser, listener: ConnectionStatusListener?) {
        val url = configProvider.urlBuilder()
        url.b("api/locations")
        url.c("ptags", "1")
        val builder = b1_2()
        builder.t = url.d()
        hi.c_2.w(builder, authorizationHeader(endUser.id))
        val built = builder.o()
        httpClient.a(built).f(m7.f_2(this, endUser, listener, 5))
    }

    fun loginWithToken(name: String, token: String, listener: ConnectionStatusListener?) {
        // The username is saved before the token because the token is stored under the username's
        // key.
        saveUsername(name)
        savePassword(token)
        val request = loginRequest(authorizationHeader(null))
        httpClient.a(request).f(i6.l_2(14, this, listener))
    }

    @Keep
    fun onLoginDone(success: Boolean, statusListener: ConnectionStatusListener?) {
        if (success) {
            startSession(statusListener)
            return
        }
        statusListener?.onStatus(ConnectionStatus.Unauthorized, null)
    }

    private external fun deleteLoginHandler(pointer: Long)
    private external fun getAuthToken(username: String?, password: String?): Long
    private external fun init(cloudApiRoot: String?, authToken: String?, softver: String?, userAgent: String?)
    private external fun initiateCloudLoginSession(statusCallback: ConnectionStatusListener?)
    private external fun updateMfaToken(mfaToken: String?)
    external fun getSessionHeaders(): HashMap<String, String>
    external fun updateSessionId(sessionId: String?)
}
