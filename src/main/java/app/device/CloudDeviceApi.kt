package app.device

import app.dto.ContentResponse
import app.dto.DeviceLoginTokenDto
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.Request

/**
 * Blocking calls to one recorder, over a client made for the recorder's host.
 */
class CloudDeviceApi(private val device: CloudDevice) {
    /**
     * Lazy, so the client for the host is made on the first call, not at construction.
     */
    private val client by lazy { HttpClientFactory.clientForHost(device.host) }

    /** A relay counts as activated on a 2xx answer. */
    fun activateRelay(request: Request, relayId: String): Boolean =
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // A failed call logs the relay id, and the caller gets false.
                CloudDevice.LOG.warn("[" + device.name + "] Failed to activate relay with id: " + relayId)
            }
            response.isSuccessful
        }

    /** The device token from `{content:{token}}`, or null unless the call succeeded. */
    fun fetchLoginToken(request: Request): String? =
        client.newCall(request).execute().use { response ->
            val body = response.body.string()
            if (response.isSuccessful) {
                device.json.decodeFromString(
                    ContentResponse.Companion.serializer(DeviceLoginTokenDto.Companion.serializer()), body
                ).content.token
            } else {
                null
            }
        }
}
