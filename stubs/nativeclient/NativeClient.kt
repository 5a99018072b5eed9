// Stand-in for the vendor's native video client (libnativeclient.so and the FFmpeg libraries),
// which can't be had here. Under Robolectric (src/test/resources/robolectric.properties) the app
// package is instrumented, so System.loadLibrary does nothing, and these shadows answer the app's
// `external` methods. No video is decoded: the stand-in keeps the client's state (cloud root,
// token, MFA token, session id, login handles) and gets tokens from the cloud over HTTP.
package nativeclient

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import net.rendadex.mobile.net.CloudConnectError
import net.rendadex.mobile.net.ConnectionStatusListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

// The app classes are named, not referenced, so the stand-in builds before they do.
const val CLOUD_ACCOUNT = "net.rendadex.mobile.cloud.CloudAccount"
const val HTTP_CLIENT_FACTORY = "net.rendadex.mobile.net.HttpClientFactory"

/** What the native client holds for one CloudAccount. */
class NativeSession {
    @Volatile var cloudApiRoot: String? = null
    @Volatile var authToken: String? = null
    @Volatile var softver: String? = null
    @Volatile var userAgent: String? = null
    @Volatile var mfaToken: String? = null
    @Volatile var sessionId: String? = null
    @Volatile var cloudSessionStarted = false
    val loginHandles: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

object NativeClient {
    private val nextHandle = AtomicLong(1)
    private val sessions = ConcurrentHashMap<Any, NativeSession>()

    @JvmStatic
    fun sessionOf(account: Any): NativeSession = sessions.getOrPut(account) { NativeSession() }

    /** The app's own default HTTP client (HttpClientFactory.defaultClient). */
    fun appHttpClient(): OkHttpClient =
        Class.forName(HTTP_CLIENT_FACTORY).getMethod("getDefaultClient").invoke(null) as OkHttpClient

    fun newHandle() = nextHandle.getAndIncrement()

    /** Forgets every account's state (tests run several apps in one JVM). */
    @JvmStatic
    fun reset() = sessions.clear()
}

@Implements(className = CLOUD_ACCOUNT)
class ShadowCloudAccount {
    @RealObject
    lateinit var account: Any

    private val session get() = NativeClient.sessionOf(account)

    @Implementation
    protected fun init(cloudApiRoot: String?, authToken: String?, softver: String?, userAgent: String?) {
        session.cloudApiRoot = cloudApiRoot
        session.authToken = authToken
        session.softver = softver
        session.userAgent = userAgent
    }

    /**
     * Starts a login for the user and returns its handle; the token comes back later through the
     * account's onLoginDone(error, token), as the native client does it.
     */
    @Implementation
    protected fun getAuthToken(username: String?, password: String?): Long {
        val handle = NativeClient.newHandle()
        session.loginHandles.add(handle)
        // The cloud's token call: POST <cloud root>api/login/token with Basic credentials answers
        // {"content":{"token":"..."}}.
        val url = session.cloudApiRoot?.toHttpUrlOrNull()?.newBuilder()?.addPathSegments("api/login/token")?.build()
        if (url == null) {
            post(CloudConnectError.RequestFailed, "")
            return handle
        }
        val request = Request.Builder()
            .url(url)
            .header("Authorization", Credentials.basic(username.orEmpty(), password.orEmpty()))
            .post(ByteArray(0).toRequestBody())
            .build()
        NativeClient.appHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = post(CloudConnectError.RequestFailed, "")

            override fun onResponse(call: Call, response: Response) = response.use {
                when {
                    it.code == 401 -> post(CloudConnectError.AuthFailed, "")
                    !it.isSuccessful -> post(CloudConnectError.RequestFailed, "")
                    else -> {
                        val token = try {
                            JSONObject(it.body.string()).getJSONObject("content").getString("token")
                        } catch (e: Exception) {
                            null
                        }
                        if (token == null) post(CloudConnectError.BadResponse, "") else post(CloudConnectError.NoError, token)
                    }
                }
            }
        })
        return handle
    }

    /** Calls the account's private onLoginDone(error, token) on the main thread. */
    private fun post(error: CloudConnectError, token: String) {
        Handler(Looper.getMainLooper()).post {
            Class.forName(CLOUD_ACCOUNT).getDeclaredMethod("onLoginDone", Int::class.javaPrimitiveType, String::class.java)
                .apply { isAccessible = true }
                .invoke(account, error.value, token)
        }
    }

    @Implementation
    protected fun deleteLoginHandler(pointer: Long) {
        session.loginHandles.remove(pointer)
    }

    /** The cloud (ICE) session has nothing to negotiate here; the listener is told it is up. */
    @Implementation
    protected fun initiateCloudLoginSession(statusCallback: ConnectionStatusListener?) {
        session.cloudSessionStarted = true
        Handler(Looper.getMainLooper()).post { statusCallback?.onConnected() }
    }

    @Implementation
    protected fun updateMfaToken(mfaToken: String?) {
        session.mfaToken = mfaToken
    }

    @Implementation
    protected fun getSessionHeaders(): HashMap<String, String> =
        HashMap<String, String>().apply { session.sessionId?.let { put("X-Session-Id", it) } }

    @Implementation
    protected fun updateSessionId(sessionId: String?) {
        session.sessionId = sessionId
    }
}

@Implements(className = HTTP_CLIENT_FACTORY)
class ShadowHttpClientFactory {
    /** True for IPv4 and IPv6 literals. */
    @Implementation
    protected fun isIpAddress(host: String): Boolean =
        host.contains(':') || IPV4.matches(host)

    companion object {
        private val IPV4 = Regex("""\d{1,3}(\.\d{1,3}){3}""")
    }
}
