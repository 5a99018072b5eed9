/*
 * Represents a device reached either directly or through a cloud relay: it builds the device's
 * request URLs, logs in and fetches a token, sends relay activations, and writes itself to a
 * Parcel. loginDevice asks the repository whether a probe URL is reachable and for login info. It
 * then overwrites scheme, host, port and connectionType, stores cookies for remote connections,
 * and calls fetchLoginToken to replace loginToken. Every URL comes from getDirectState, so it uses
 * whatever address the last login stored, and activateRelay sends the current loginToken in its
 * Authorization header. Network calls move to Dispatchers.IO, while the object's own scope runs on
 * Dispatchers.Default.
 */
package app.device

import android.os.Parcel
import android.os.Parcelable
import app.devices.CloudDeviceRepository
import app.permissions.PermissionChecker
import common.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.Request
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext
import java.net.CookieHandler
import java.net.URI
import java.util.LinkedHashMap

class CloudDevice(
    @JvmField val deviceId: String,
    @JvmField var host: String,
    @JvmField var port: Int,
    @JvmField var scheme: String,
    @JvmField var connectionType: ConnectionType,
    @JvmField var userPermissions: PermissionChecker,
    @JvmField val name: String,
    @JvmField val locationId: String,
    @JvmField val recVid: Boolean,
    @JvmField val playEvaluated: Boolean,
    @JvmField val endUserId: String,
    @JvmField val connectSettings: ConnectSettings,
    @JvmField var loginToken: String,
) : Device, KoinComponent, Parcelable, CoroutineScope {

    /**
     * Resolved from Koin on first use; the synchronized lazy means concurrent first accesses share
     * one lookup.
     */
    private val repository: CloudDeviceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CloudDeviceRepository>()
    }
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val json: Json = Json { }
    /**
     * Built only when a relay or token request first needs it, and bound to this device instance.
     */
    private val api by lazy {
        CloudDeviceApi(this)
    }

    override fun getRelayState(): HttpUrl.Builder {
        val builder = getDirectState()
        builder.addPathSegment("api")
        builder.addPathSegment("cameras")
        return builder
    }

    override fun getDirectState(): HttpUrl.Builder {
            val builder = HttpUrl.Builder()
            builder.scheme(this.scheme)

            // A host the builder rejects is only logged, so the address has no host and build()
            // fails in the caller; activateRelay and fetchLoginToken report that as a failure.
            try {
                builder.host(this.host)
            } catch (e: Exception) {
                LOG.warn(
                    "[" + this.name + "]: Error adding host: " + this.host + "\n" +
                            "error: " + e.localizedMessage
                )
            }

            // A port of zero or less is not set, so OkHttp falls back to the scheme's default
            // port, 443 for https or 80 for http.
            if (this.port > 0) {
                builder.port(this.port)
            }

            return builder
        }

    override val coroutineContext: CoroutineContext get() = this.dispatcher

    override fun getDeviceId() = deviceId

    override fun getDeviceUrl() = host

    override fun getPort() = port

    override fun getTenantId() = deviceId

    override fun getTransport() = connectionType

    override fun getUserPermissions() = userPermissions

    /**
     * Reads loginToken at call time; an empty token yields the value "Bearer " with nothing after
     * it.
     */
    override fun getAuthHeader() = "Authorization" to "Bearer " + this.loginToken

    /**
     * Activates the relay with the given id on the device.
     *
     * @param relayId The relay id to activate.
     * @return true if successful relay activation
     */
    suspend fun activateRelay(relayId: String): Boolean {
        val deviceUrl = getDirectState()
        deviceUrl.addPathSegment("api")
        // addPathSegments splits on slashes, so a relayId containing "/" adds extra path segments.
        deviceUrl.addPathSegments("relays/activate/$relayId")
        // A build failure, such as a missing host, returns false instead of throwing.
        val url = runCatching { deviceUrl.build() }.getOrElse { return false }
        val builder = Request.Builder()
        builder.url(url)
        builder.addHeader(getAuthHeader().first, getAuthHeader().second)
        val request = builder.build()
        try {
            // Any exception from the call is reported as false, the same result as a refused
            // activation.
            return withContext(Dispatchers.IO) { api.activateRelay(request, relayId) }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Retrieve Device Remote login info and cookie headers
     *
     * @return true if the login info was retrieved, false otherwise.
     */
    suspend fun loginDevice(): Boolean {
        val gateway = this.repository
        // Probe URL is api/device/login/<deviceId>/localImg?rhttpsl=1 on the account's configured
        // base; its reachability result decides which URL the repository logs in through.
        val checkUrlBuilder = gateway.account.configProvider.urlBuilder()
        checkUrlBuilder.addPathSegments("api/device/login/" + this.deviceId + "/localImg")
        checkUrlBuilder.addQueryParameter("rhttpsl", "1")
        val useDeviceUrl = gateway.checkUrlReachable(this, checkUrlBuilder.build())

        val loginResponse = this.repository.loginDevice(this, useDeviceUrl)
        // On failure the device is marked as having no connection, but its previous address is
        // kept.
        if (loginResponse == null) {
            LOG.warn("[" + this.name + "]: Failed to retrieve device login info")
            this.connectionType = ConnectionType.None
            return false
        }

        // These must be set before fetchLoginToken, which builds its URL from them.
        this.scheme = loginResponse.scheme
        this.host = loginResponse.host
        this.port = loginResponse.port

        if (loginResponse.local) {
            this.connectionType = ConnectionType.HttpConn

        } else {
            // Non-local logins go through the cloud, so the returned cookie headers are registered
            // with the default CookieHandler.
            this.connectionType = ConnectionType.CloudConn

            // Add remote device auth cookie headers
            val cookieUri = URI.create("${this.scheme}://${this.host}")
            val cookieHeaders: MutableMap<String, List<String>> = LinkedHashMap()
            cookieHeaders["set-cookie"] = loginResponse.cookieHeaders as List<String>

            try {
                CookieHandler.getDefault().put(cookieUri, cookieHeaders)
            } catch (e: java.lang.Exception) {
                // A cookie failure is only logged, and the login continues.
                LOG.error("[" + this.name + "]: Error adding cookie headers: " + e.localizedMessage)
            }
        }

        val ssotkp = loginResponse.ssotkp
        // If the token cannot be fetched, an empty token is stored and the login still returns
        // true.
        this.loginToken = this.fetchLoginToken(ssotkp) ?: ""
        return true
    }

    /**
     * Retrieve the login token for the given [ssotkp] value.
     *
     * @param ssotkp The value sent as the ssotkp query parameter.
     * @return The login token, or null if it could not be fetched.
     */
    suspend fun fetchLoginToken(ssotkp: String): String? {
        val directUrl = getDirectState()
        directUrl.addPathSegments("apix/login/gettoken")
        directUrl.addQueryParameter("ssotkp", ssotkp)
        val tokenPath = runCatching { directUrl.build() }.getOrElse { return null }
        // Unlike activateRelay, this request carries no Authorization header; ssotkp is its only
        // credential.
        val request = Request.Builder().url(tokenPath).build()
        try {
            return withContext(Dispatchers.IO) { api.fetchLoginToken(request) }
        } catch (e: Exception) {
            return null
        }
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel field for field, or later fields
     * are misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.deviceId)
        dest.writeString(this.host)
        dest.writeInt(this.port)
        dest.writeString(this.scheme)
        dest.writeString(this.connectionType.name)
        dest.writeParcelable(this.userPermissions, flags)
        dest.writeString(this.name)
        dest.writeString(this.locationId)
        // Booleans travel as 1 or 0 and are read back as "not zero".
        dest.writeInt(if (this.recVid) 1 else 0)
        dest.writeInt(if (this.playEvaluated) 1 else 0)
        dest.writeString(this.endUserId)
        // Written inline with no marker; createFromParcel reads it through ConnectSettings.CREATOR
        // at this same position.
        this.connectSettings.writeToParcel(dest, flags)
        dest.writeString(this.loginToken)
    }

    companion object {

        @JvmField
        val LOG = Logger(
            CloudDevice::class.java.simpleName, 0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CloudDevice> = object : Parcelable.Creator<CloudDevice> {
            // The connection type is restored by enum name, so renaming a ConnectionType constant
            // breaks reading parcels written before the rename.
            override fun createFromParcel(parcel: Parcel) = CloudDevice(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                ConnectionType.valueOf(parcel.readString()!!),
                parcel.readParcelable<PermissionChecker>(CloudDevice::class.java.classLoader)!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readString()!!, ConnectSettings.CREATOR.createFromParcel(parcel), parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CloudDevice>(size)
        }
    }
}
