package connection

import account.ConfigProvider
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import common.Logger
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.rendadex.mobile.cloud.CloudAccount
import model.AlertRule
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers this device's push token with the cloud for the signed-in account
 * (`POST api/push/deviceRegistration`), as FcmRegistrar.registerDevice does; also the alert rule
 * switches' server side (the Flags role).
 */
class PushSubscriptionManager(val configProvider: ConfigProvider) {
    var account: CloudAccount? = null

    @Volatile
    var registeredToken: String? = null

    fun subscribe() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { register(it) }
    }

    /** Registers again when the push token changed since the last registration. */
    fun checkSubscription(scope: CoroutineScope) {
        scope.launch {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { if (it != registeredToken) register(it) }
        }
    }

    /** Sends the rules' on/off state to the cloud (`PUT api/alertrules`); true when it was taken. */
    fun bulkToggleFlags(rules: List<AlertRule>): Boolean {
        val header = (account ?: return false).authorizationHeader(null)
        val changes = JSONArray(rules.map { JSONObject().put("id", it.id).put("enabled", it.enabled) })
        val request = Request.Builder()
            .url(configProvider.urlBuilder().addPathSegments("api/alertrules").build())
            .header(header.first, header.second)
            .put(JSONObject().put("alertRules", changes).toString().toRequestBody("application/json".toMediaType()))
            .build()
        return HttpClientFactory.defaultClient.newCall(request).execute().use { it.isSuccessful }
    }

    private fun register(token: String) {
        val header = (account ?: return).authorizationHeader(null)
        val url = configProvider.urlBuilder().addPathSegments("api/push/deviceRegistration")
            .addQueryParameter("deviceName", Build.MODEL)
            .addQueryParameter("applicationBundleId", "net.example.mobile")
            .addQueryParameter("deviceToken", token)
            .build()
        val request = Request.Builder().url(url).header(header.first, header.second)
            .post("".toRequestBody(null)).build()
        HttpClientFactory.defaultClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = LOG.warn("Push notification registration failed with exception: $e")

            override fun onResponse(call: Call, response: Response) = response.use {
                if (it.isSuccessful) registeredToken = token else LOG.warn("Push Notification registration failed: ${it.code}")
            }
        })
    }

    companion object {
        @JvmField
        val LOG = Logger("PushSubscriptionManager", 0)
    }
}
