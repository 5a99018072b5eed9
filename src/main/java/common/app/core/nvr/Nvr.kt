/*
 * connect posts CONFIGURING and AUTHENTICATING, then enqueues a single login call. OkHttp answers
 * on its own threads through onFailure or onResponse, and each report is posted to the main
 * looper. The disconnected flag, checked when a post runs, silences the listener once disconnect
 * has been called. NvrInfo.connect and NvrInfo.disconnect create and drop instances of this class.
 */
package common.app.core.nvr

import android.os.Handler
import android.os.Looper
import common.app.core.connection.ConnectionStatus
import common.app.core.db.DbHelper
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.io.IOException

/**
 * A local recorder reached directly at http://host:port with the row's Basic credentials (as
 * app.device.DeviceProfile reaches one). connect logs in (apix/login/gettoken); once the recorder
 * gives a token the row is stored and the listener told, on the main thread.
 */
class Nvr(val info: NvrInfo, private val listener: NvrConnectionListener) : Callback {
    /**
     * onResponse and onFailure run on OkHttp's threads, and this handler moves every listener call
     * onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var call: Call? = null

    /**
     * This is written by disconnect and read inside each posted callback, so posts that are
     * already queued are dropped once it is true.
     */
    @Volatile
    private var disconnected = false

    /** The recorder's session token, once logged in. */
    @Volatile
    var token: String? = null
        private set

    fun connect() {
        report(ConnectionStatus.CONFIGURING)
        // HttpUrl.Builder throws IllegalArgumentException for an address it cannot use, such as an
        // empty host or a port outside 1..65535. INVALID_CONFIG is then the last status, and no
        // request is sent.
        val url = try {
            HttpUrl.Builder().scheme("http").host(info.host).port(info.port)
                .addPathSegments("apix/login/gettoken").build()
        } catch (e: IllegalArgumentException) {
            logger.warn("Invalid NVR address ${info.host}:${info.port}: ${e.message}")
            report(ConnectionStatus.INVALID_CONFIG)
            return
        }
        report(ConnectionStatus.AUTHENTICATING)
        val request = Request.Builder().url(url)
            .header("Authorization", Credentials.basic(info.username, info.password, Charsets.UTF_8))
            .build()
        // The call is kept so that disconnect can cancel it.
        call = HttpClientFactory.clientForHost(info.host).newCall(request).also { it.enqueue(this) }
    }

    /**
     * The flag is set before the cancel, so the UNREACHABLE that onFailure reports for the
     * cancelled call is dropped when its post runs.
     */
    fun disconnect() {
        disconnected = true
        call?.cancel()
    }

    override fun onFailure(call: Call, e: IOException) {
        logger.warn("NVR ${info.host}:${info.port} unreachable: ${e.message}")
        report(ConnectionStatus.UNREACHABLE)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            when {
                // 401 and 403 are checked before the general !isSuccessful case, so bad
                // credentials are not reported as UNREACHABLE.
                it.code == 401 || it.code == 403 -> report(ConnectionStatus.AUTHENTICATION_FAILED)
                it.code == 404 -> report(ConnectionStatus.CONE_NOT_FOUND)
                !it.isSuccessful -> report(ConnectionStatus.UNREACHABLE)
                else -> {
                    // An answer without a token is from something other than a recorder.
                    token = runCatching {
                        // runCatching turns a body that is not JSON, or a missing key, into null.
                        // The return then leaves onResponse before the assignment, so token keeps
                        // its earlier value, and use still closes the response.
                        JSONObject(it.body.string()).getJSONObject("content").getString("token")
                    }.getOrNull() ?: return report(ConnectionStatus.CONE_NOT_FOUND)
                    // These two posts are queued in order, so the listener gets LOGIN_OK and then
                    // UPDATING_DB before onNvrConnected.
                    report(ConnectionStatus.LOGIN_OK)
                    report(ConnectionStatus.UPDATING_DB)
                    // The DbHelper single from Koin writes info's current fields onto its row on
                    // the OkHttp thread, so edits made to info are stored only after a login that
                    // returns a token.
                    KoinJavaComponent.get<DbHelper>(DbHelper::class.java).updateNvr(info)
                    // The check runs when the post executes, so a disconnect that comes after the
                    // response but before this post still stops onNvrConnected.
                    mainHandler.post { if (!disconnected) listener.onNvrConnected(this) }
                }
            }
        }
    }

    private fun report(status: ConnectionStatus) {
        mainHandler.post { if (!disconnected) listener.onStatusChanged(status) }
    }

    companion object {
        private val logger = common.Logger(Nvr::class.java.simpleName)
    }
}
