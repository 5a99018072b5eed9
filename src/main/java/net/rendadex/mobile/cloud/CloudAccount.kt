/*
 * Holds the cloud login for the app and drives the HTTP calls made with it. A login first posts
 * Basic credentials to the client login endpoint. If that is accepted, the native client is asked
 * for a token, and the result comes back through onLoginDone. A saved token is sent as an X-Bearer
 * header on later calls. startSession renews the session, loads branding, subscribes for push and
 * starts a periodic renewal. TenantLineageCallback and LocationsCallback store the tenant tree and
 * location list in the database. Every credential change re-initialises the native client and
 * reports a LoginState to the account listeners.
 */
package net.rendadex.mobile.cloud

import account.AccountSession
import account.ConfigProvider
import account.ListenerRef
import account.LoginState
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.Keep
import app.devices.SessionHeaderInterceptor
import app.ui.BrandingCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import common.BrandingLoader
import app.ui.JobController
import common.Logger
import connection.ConnectionStatus
import connection.PushSubscriptionManager
import connection.RequestCanceller
import connection.StatusListener
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.EndUser
import model.NamedTenant
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.net.CloudConnectError
import net.rendadex.mobile.net.ConnectionStatusListener
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.util.extensions.ClientLoginAccountLockedResponse
import net.rendadex.mobile.util.extensions.ClientLoginResponse
import net.rendadex.mobile.util.extensions.GenericContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import security.PreferenceStore
import settings.AccountSettings
import store.CameraStore
import store.DeviceDao
import store.LookupStore
import ui.UiHost
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import app.database.LocationDao
import app.dto.CmoDto
import app.dto.ContentEnumerationResponse
import app.dto.LocationDto
import app.sync.AlertRuleSync
import app.sync.TenantSync
import entities.LocationEntity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent

class CloudAccount(
    val context: APXApplication,
    val prefs: PreferenceStore,
    val configProvider: ConfigProvider,
    settings: AccountSettings,
    val lookup: LookupStore,
    val camera: CameraStore,
    val dao: DeviceDao,
    val flags: PushSubscriptionManager,
) : KoinComponent, RequestCanceller, StatusListener, AccountSession {
    companion object {
        @JvmField
        val logger = Logger("CloudAccount", 0)

        @JvmStatic
        fun releaseLoginHandler(account: CloudAccount, handle: Long) {
            // The native login handler is deleted before pendingHandle is cleared, so the handle
            // is never left pointing at a deleted handler.
            account.deleteLoginHandler(handle)
            account.pendingHandle = null
        }

        @JvmStatic
        fun handleClientLoginResponse(
            account: CloudAccount,
            source: BufferedSource,
            listener: ConnectionStatusListener?,
            callback: (Boolean) -> Unit
        ) {
            // The body is parsed as GenericContent wrapping a ClientLoginResponse. A null parse
            // leaves authenticated false and sends no status.
            val type = Types.newParameterizedType(GenericContent::class.java, ClientLoginResponse::class.java)
            val response = account.jsonConverter.adapter<GenericContent<*>>(type).fromJson(source)
            var authenticated = false
            val message: String?
            if (response != null) {
                val loginResponse = response.content as ClientLoginResponse
                authenticated = loginResponse.canLogin
                message = loginResponse.message
            } else {
                message = null
            }
            // A denial is only shown to the listener when it carries a non-blank message. The
            // callback receives the result in every case.
            if (!authenticated && message != null && !message.isBlank()) {
                listener?.onStatus(ConnectionStatus.ClientLoginDenied, message)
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
    /**
     * Both flags are read once, when the account is built. debug picks the renewal interval below,
     * and mfaEnabled picks the protoVer sent at login.
     */
    var debug = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_ows_sync_interval", false)
    var mfaEnabled = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_ows_mfa", false)

    // load credentials
    var username: String = prefs.get("ows_username") ?: ""
    /**
     * The token is stored under the username as its key. An empty username reads the key "", which
     * yields "" when nothing is stored there.
     */
    var password: String = prefs.get(username) ?: ""
    var mfaToken: String = prefs.get("mfa_login_token") ?: ""

    /**
     * This value is passed as softver to each native init call.
     */
    val endpointLazy = lazy { "3.1.3.313004" }
    val scopeHolder = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
            + CoroutineName("CloudAccountScope")
            + CoroutineExceptionHandler { _, t -> logger.e(t) { "CloudAccountScope failed" } }
    )
    /**
     * The controller gets 10000 when the debug pref is set, else 60000, and a block that renews
     * the session with no listeners. startSession starts it, and an Unauthorized status cancels
     * it.
     */
    var jobController = JobController(if (debug) 10000L else 60000L, { renewSession(null, null) }, true)
    val httpClient = HttpClientFactory.createDefaultClient()
    val jsonConverter: Moshi = Moshi.Builder().build()

    init {
        // A new cloud URL re-initialises the native client with the stored token.
        val urlChanges = configProvider.changes.onEach {
            init(configProvider.urlBuilder().toString(), password, endpointLazy.value, SessionHeaderInterceptor.userAgent)
        }
        // collect() with the onEach above re-runs init for each URL change for as long as
        // scopeHolder is alive.
        scopeHolder.launch { urlChanges.collect() }
        // The push manager is given this account before the first native init.
        flags.account = this
        // The native client is set up with the stored password as its auth token before any
        // request is made.
        init(configProvider.urlBuilder().toString(), password, endpointLazy.value, SessionHeaderInterceptor.userAgent)
        updateMfaToken(mfaToken)
    }

    /**
     * Every entry is cast to UiHost in onStatus, so only UiHost objects can be added here.
     */
    val statusListeners = ArrayList<ListenerRef>()
    /**
     * A LinkedHashSet calls listeners in the order they were added and ignores a listener added
     * twice.
     */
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

        // The handle is released later on the main thread, after this method has cleared listener
        // and pendingUsername.
        val handle = pendingHandle
        if (handle != null) {
            Handler(Looper.getMainLooper()).post { releaseLoginHandler(this, handle) }
        }
        listener = null
        pendingUsername = null
    }

    /**
     * Unauthorized stops the periodic renewal and clears the token, so state becomes Expired while
     * a username is kept. Every status then notifies the account listeners.
     */
    override fun onStatus(status: ConnectionStatus, message: String?) {
        if (status == ConnectionStatus.Unauthorized) {
            jobController.cancel()
            savePassword("")
            for (ref in statusListeners) {
                val host = ref as UiHost
                host.runOnUiThread(Runnable { host.onUnauthorized() })
            }
        }
        notifyStateChanged()
    }

    /**
     * Only calls made on this account's httpClient are cancelled.
     */
    override fun cancelRequests() {
        val dispatcher = httpClient.dispatcher
        // The dispatcher lock is held so no call is added or removed while the queues are
        // cancelled.
        synchronized(dispatcher) {
            for (call in dispatcher.queuedCalls()) {
                call.cancel()
            }
            for (call in dispatcher.runningCalls()) {
                call.cancel()
            }
        }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    fun login(username: String?, password: String, listener: ConnectionStatusListener?) {
        this.listener = listener
        pendingUsername = username
        // For example, username "u" and password "p" give the header "Basic dTpw". NO_WRAP keeps
        // the encoded value on one line.
        val credentials = Base64.encodeToString(
            "$username:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val request = loginRequest("Authorization" to "Basic $credentials")
        // Accepted credentials are then exchanged for a token by the native client, which answers
        // in onLoginDone(error, token).
        httpClient.newCall(request).enqueue(loginCallback(listener) { success ->
            if (success) pendingHandle = requestAuthToken(this, username, password) else onLoginDone(false, listener)
        })
    }

    /** Reads the client login response: errors go to handleError, a body to handleClientLoginResponse. */
    private fun loginCallback(listener: ConnectionStatusListener?, onResult: (Boolean) -> Unit) = object : Callback {
        override fun onFailure(call: Call, e: IOException) = handleError(null, e, listener)

        override fun onResponse(call: Call, response: Response) = response.use {
            if (it.isSuccessful) handleClientLoginResponse(this@CloudAccount, it.body.source(), listener, onResult)
            else handleError(it, null, listener)
        }
    }

    /**
     * The same listener receives the renewal's connected and error results.
     */
    fun startSession(listener: ConnectionStatusListener?) {
        renewSession(listener, listener)

        // Branding is only fetched when nothing is cached. BrandingCallback is given the loader to
        // fill.
        val branding = BrandingLoader(context, this, configProvider)
        if (branding.data == null) {
            val builder = Request.Builder()
            builder.url(branding.urlBuilder().build())
            builder.header(authorizationHeader(null).first, authorizationHeader(null).second)
            val built = builder.build()
            HttpClientFactory.defaultClient.newCall(built).enqueue(BrandingCallback(branding, 1))
        } else {
            BrandingLoader.applyCached(branding)
        }

        flags.subscribe()

        // The periodic renewal starts last, after the first renewal has been queued.
        jobController.start()
    }

    /**
     * For example, password "tok" with endUserId "42" gives "X-Bearer tok;42". A null endUserId
     * gives "X-Bearer tok".
     */
    fun authorizationHeader(endUserId: String?): Pair<String, String> {
        val value = if (endUserId == null) password else "$password;$endUserId"
        return "Authorization" to "X-Bearer $value"
    }

    fun loginRequest(header: Pair<String, String>): Request {
        val map = FormBody.Builder()
        // protoVer is "-1" when the MFA debug pref is set, otherwise "2".
        map.add("protoVer", if (mfaEnabled) "-1" else "2")
        map.add("oem", "Northwind")
        map.add("mfg", "Northwind")
        map.add("prodLine", "APX")
        map.add("prod", "Mobile-Android")
        map.add("softVer", "3.1.3")
        map.add("os", "Android")
        map.add("osArch", System.getProperty("os.arch")!!)
        map.add("osVer", Build.VERSION.SDK_INT.toString())
        val body = map.build()
        val builder = Request.Builder()
        val url = configProvider.urlBuilder()
        // The path segments are added to a new builder from configProvider on each call, so the
        // URL follows the current cloud root.
        url.addPathSegments("api/client/login/message")
        builder.url(url.build())
        builder.method("POST", body)
        builder.header(header.first, header.second)
        builder.tag("cloudAccountRequest")
        return builder.build()
    }

    val state: LoginState
        get() {
            // Both values non-empty means LoggedIn. A username with an empty password means
            // Expired. An empty username means LoggedOut, whatever the password is.
            return if (username.length > 0 && password.length > 0) {
                LoginState.LoggedIn
            } else if (username.length > 0 && password.length == 0) {
                LoginState.Expired
            } else {
                LoginState.LoggedOut
            }
        }

    /**
     * state is read once, so every listener sees the same value even if a listener changes the
     * credentials.
     */
    fun notifyStateChanged() {
        val current = state

        for (accountListener in accountListeners) {
            accountListener(current)
        }
    }

    /**
     * A status code that fromCode does not map falls back to Error, as does a call with no
     * response.
     */
    fun handleError(response: Response?, exception: IOException?, listener: StatusListener?) {
        var status = if (response != null) {
            ConnectionStatus.fromCode(response.code) ?: ConnectionStatus.Error
        } else {
            ConnectionStatus.Error
        }

        // the WWW-Authenticate header tells which MFA step is required
        if (status == ConnectionStatus.Unauthorized) {
            val authHeader = if (response != null) response.header("WWW-Authenticate") else null

            // X-MFA-CONFIG is tested first because it also contains "X-MFA". For example, a 401
            // whose WWW-Authenticate is "X-MFA-CONFIG" becomes MfaConfig, not MfaChallenge.
            status = if (authHeader != null && authHeader.contains("X-MFA-CONFIG", true)) {
                ConnectionStatus.MfaConfig
            } else if (authHeader != null && authHeader.contains("X-MFA", true)) {
                ConnectionStatus.MfaChallenge
            } else {
                ConnectionStatus.Unauthorized
            }
        }
        // a forbidden response carries a body that tells whether the account is locked
        else if (status == ConnectionStatus.Forbidden && response != null) {
            val bodyContent = response.body.source()

            if (bodyContent != null) {
                // A Forbidden body that parses with locked = true becomes AccountLocked. Any other
                // body keeps the status Forbidden.
                val lockedResponse = jsonConverter.adapter(
                        ClientLoginAccountLockedResponse::class.java)
                    .fromJson(bodyContent)

                if (lockedResponse != null && lockedResponse.locked) {
                    status = ConnectionStatus.AccountLocked
                }
            }
        }

        // Only the status is passed on. Messages from the body are not forwarded.
        listener?.onStatus(status, null)
    }

    /**
     * The token is stored under the current username, so saveUsername must run first when both
     * change. An empty token removes that key, which leaves state as Expired.
     */
    fun savePassword(token: String) {
        password = token
        if (token.length == 0)
            prefs.remove(username)
        else
            prefs.put(username, token)

        // The native client is re-initialised with the new token, even when it is empty.
        init(configProvider.urlBuilder().toString(), token, endpointLazy.value, SessionHeaderInterceptor.userAgent)

        notifyStateChanged()
    }

    fun saveMfaToken(token: String) {
        mfaToken = token
        if (token.length == 0)
            prefs.remove("mfa_login_token")
        else
            prefs.put("mfa_login_token", token)

        // The native client gets the new MFA token after it has been stored.
        updateMfaToken(token)
    }

    /**
     * A username change notifies listeners but does not re-initialise the native client.
     */
    fun saveUsername(name: String) {
        username = name
        if (name.length == 0)
            prefs.remove("ows_username")
        else
            prefs.put("ows_username", name)

        notifyStateChanged()
    }

    fun renewSession(listener: ConnectionStatusListener?, resultListener: ConnectionStatusListener?) {
        // With no result listener, errors go to this account's own onStatus, so a periodic renewal
        // that gets Unauthorized clears the token.
        val target: StatusListener = resultListener ?: this
        val builder = Request.Builder()
        val url = configProvider.urlBuilder()
        url.addPathSegments("api/devicetenantlineage")
        builder.url(url.build())
        builder.header(authorizationHeader(null).first, authorizationHeader(null).second)
        val built = builder.build()
        httpClient.newCall(built).enqueue(TenantLineageCallback(this, listener, target))

        flags.checkSubscription(scopeHolder)
    }

    fun loadLocations(endUser: EndUser, listener: ConnectionStatusListener?) {
        val url = configProvider.urlBuilder()
        url.addPathSegments("api/locations")
        url.addQueryParameter("ptags", "1")
        val builder = Request.Builder()
        builder.url(url.build())
        // The end user's tenantId is appended to the bearer token. LocationsCallback then files
        // the rows under that same id.
        builder.header(authorizationHeader(endUser.tenantId).first, authorizationHeader(endUser.tenantId).second)
        val built = builder.build()
        httpClient.newCall(built).enqueue(LocationsCallback(this, endUser, listener))
    }

    /**
     * The username and token are saved before the request, because loginRequest reads the stored
     * password through authorizationHeader.
     */
    fun loginWithToken(name: String, token: String, listener: ConnectionStatusListener?) {
        saveUsername(name)
        savePassword(token)
        val request = loginRequest(authorizationHeader(null))
        httpClient.newCall(request).enqueue(loginCallback(listener) { success -> onLoginDone(success, listener) })
    }

    /** Sign-out: the stored tenants and alert rules, which the signed-in user's screens read, go. */
    suspend fun logout() {
        KoinJavaComponent.get<TenantSync>(TenantSync::class.java).deleteAll()
        KoinJavaComponent.get<AlertRuleSync>(AlertRuleSync::class.java).deleteAll()
    }

    /**
     * A successful check starts the full session. A failure reports Unauthorized without clearing
     * the stored token.
     */
    @Keep
    fun onLoginDone(success: Boolean, statusListener: ConnectionStatusListener?) {
        if (success) {
            startSession(statusListener)
            return
        }
        statusListener?.onStatus(ConnectionStatus.Unauthorized, null)
    }

    /**
     * These are implemented in the "nativeclient" library that the application loads.
     */
    private external fun deleteLoginHandler(pointer: Long)
    private external fun getAuthToken(username: String?, password: String?): Long
    private external fun init(cloudApiRoot: String?, authToken: String?, softver: String?, userAgent: String?)
    private external fun initiateCloudLoginSession(statusCallback: ConnectionStatusListener?)
    private external fun updateMfaToken(mfaToken: String?)
    external fun getSessionHeaders(): HashMap<String, String>
    external fun updateSessionId(sessionId: String?)
}

/**
 * Answer to `api/devicetenantlineage`: errors go to [CloudAccount.handleError] with the result
 * listener; a good answer reports the session as connected.
 */
class TenantLineageCallback(
    val account: CloudAccount,
    val listener: ConnectionStatusListener?,
    val target: StatusListener,
) : Callback {
    override fun onFailure(call: Call, e: IOException) = account.handleError(null, e, target)

    /**
     * A response that is not successful goes to handleError with its status code. A body that
     * cannot be decoded is reported as a plain Error.
     */
    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            account.handleError(response, null, target)
        } else {
            // The tenant tree replaces the stored one (OkHttp's thread: TenantSync reads the
            // database on the calling thread).
            val lineage = try {
                Json.decodeFromString(
                    ContentEnumerationResponse.Companion.serializer(CmoDto.Companion.serializer()), response.body.string(),
                )
            } catch (ex: SerializationException) {
                // The early return skips the close at the end, so the response is closed here.
                response.close()
                return account.handleError(null, null, target)
            }
            // runBlocking holds this OkHttp thread until the tenants are stored, so onConnected is
            // only reported after the sync has finished.
            runBlocking { KoinJavaComponent.get<TenantSync>(TenantSync::class.java).syncTenants(ArrayList(lineage.content.map { it.toDomain() })) }
            listener?.onConnected()
        }
        response.close()
    }
}

/** Answer to `api/locations?ptags=1` for one end user. */
class LocationsCallback(
    val account: CloudAccount,
    val endUser: EndUser,
    val listener: ConnectionStatusListener?,
) : Callback {
    override fun onFailure(call: Call, e: IOException) = account.handleError(null, e, listener)

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            account.handleError(response, null, listener)
        } else {
            val locations = try {
                Json.decodeFromString(
                    ContentEnumerationResponse.Companion.serializer(LocationDto.Companion.serializer()), response.body.string(),
                ).content.map { it.toLocation(endUser.tenantId) }
            } catch (ex: SerializationException) {
                // The early return skips the close at the end, so the response is closed here.
                response.close()
                return account.handleError(null, null, listener)
            }
            val dao = KoinJavaComponent.get<LocationDao>(LocationDao::class.java)
            // Each entity takes its id from siteId, and that id is what the DELETE below keeps.
            val rows = locations.map {
                LocationEntity(it.siteId, it.label, it.name, it.endUserId, it.accessLevel, it.timeZone, it.reachabilityStatus, it.armState, it.lastSeen)
            }
            // The end user's stored locations become the listed ones: the others are deleted.
            performBlocking(dao.database, false, true) { connection ->
                val sql = StringBuilder("DELETE FROM locations WHERE endUserId = ? AND id NOT IN (")
                // For two rows, the SQL is "DELETE FROM locations WHERE endUserId = ? AND id NOT
                // IN (?,?)".
                appendPlaceholders(sql, rows.size)
                // The false and true arguments ask Room for a writable connection inside a
                // transaction, so the delete and the upsert are applied together.
                val statement = connection.prepare(sql.append(")").toString())
                try {
                    statement.bindText(1, endUser.tenantId)
                    // Index 1 holds the end user's id, so the row ids are bound from index 2
                    // onwards.
                    rows.forEachIndexed { index, row -> statement.bindText(index + 2, row.id) }
                    statement.step()
                } finally {
                    statement.close()
                }
                // Listed rows are inserted or updated after the unlisted ones have been removed.
                dao.upsertAdapter.upsert(connection, rows)
            }
            listener?.onConnected()
        }
        // The response is closed on both the error path and the success path.
        response.close()
    }
}
