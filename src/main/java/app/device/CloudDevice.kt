package app.device

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.b1_2
import app.devices.CloudDeviceRepository
import app.events.EventSearchResultsAdapter
import app.http.Header
import app.permissions.UserPermissions
import app.request.addHeader
import app.sql.SqlPlaceholders
import app.transport.Transmitter
import app.ui.ValueHolder
import cf.e_2
import app.koin.a_2
import gh.s_2
import gh.t_2
import qb.h_2
import unnamed.ParcelableCreator
import ve.b0_2
import ve.m0_2
import ve.z_2
import java.net.CookieHandler
import java.net.URI
import java.util.LinkedHashMap

class CloudDevice(
    override val deviceId: String,
    override var host: String,
    override var port: Int,
    override var scheme: String,
    override var connectionType: ConnectionType,
    override var userPermissions: UserPermissions,
    val name: String,
    val locationId: String,
    val recVid: Boolean,
    val playEvaluated: Boolean,
    val endUserId: String,
    val connectSettings: ConnectSettings,
    var loginToken: String,
) : Device, Transmitter, a_2, Parcelable, z_2 {

    /**
     * The repository is looked up once on first use, and the synchronized lazy keeps concurrent
     * callers from looking it up twice.
     */
    private val repository: CloudDeviceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CloudDeviceRepository>()
    }
    val dispatcher: e_2 = m0_2.a
    private val searchResultsAdapter: EventSearchResultsAdapter = SqlPlaceholders.create { }
    private val api by lazy {
        CloudDeviceApi(this)
    }

    /**
     * Builds on a fresh builder from directState each time, so adding the api and cameras segments
     * never changes the base address.
     */
    override val status: t_2
        get() {
        val builder = this.directState
        builder.a("api")
        builder.a("cameras")
        return builder
    }

    override val directState: t_2
        get() {
            val builder = t_2()
            builder.j(this.scheme)

            // A host the builder rejects is only logged, so the address is still built without a
            // host rather than failing the caller.
            try {
                builder.f(this.host)
            } catch (e: Exception) {
                LOG.logWarn(
                    "[" + this.name + "]: Error adding host: " + this.host + "\n" +
                            "error: " + e.localizedMessage
                )
            }

            // Zero or negative ports are left out so the builder keeps its default for the scheme.
            if (this.port > 0) {
                builder.h(this.port)
            }

            return builder
        }

    override fun u(): h_2 = this.dispatcher

    override fun getAuthHeader() = Header("Authorization", "Bearer " + this.loginToken)

    /**
     * Activates the relay with the given id on the device.
     *
     * @param relayId The relay id to activate.
     * @return true if successful relay activation
     */
    suspend fun activateRelay(relayId: String): Boolean {
        val deviceUrl = this.directState
        deviceUrl.a("api")
        deviceUrl.b("relays/activate/$relayId")
        val url = deviceUrl.d()
        val builder = b1_2()
        builder.t = url
        builder.addHeader(getAuthHeader())
        val request = builder.o()
        try {
            // Any failure, including a failed request, is reported as false instead of being
            // thrown to the caller.
            return b0_2.F(cf.d.u) { api.activateRelay(request, relayId) }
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
        val checkUrlBuilder = gateway.client.config.clientRequestBuilder()
        checkUrlBuilder.b("api/device/login/" + this.deviceId + "/localImg")
        checkUrlBuilder.c("rhttpsl", "1")
        // The reachability result decides whether the repository logs in through the device
        // address or another route.
        val useDeviceUrl = gateway.checkUrlReachable(this, checkUrlBuilder.d())

        val loginResponse = this.repository.loginDevice(this, useDeviceUrl)
        if (loginResponse == null) {
            LOG.logWarn("[" + this.name + "]: Failed to retrieve device login info")
            // On failed login the connection type is cleared, so later calls see the device as
            // unconnected while host, scheme and port keep their old values.
            this.connectionType = ConnectionType.None
            return false
        }

        // Scheme, host and port are replaced before the token fetch below, because fetchLoginToken
        // builds its URL from them.
        this.scheme = loginResponse.scheme
        this.host = loginResponse.host
        this.port = loginResponse.port

        if (loginResponse.local) {
            this.connectionType = ConnectionType.HttpConn

        } else {
            this.connectionType = ConnectionType.CloudConn

            // Add remote device auth cookie headers
            val cookieUri = URI.create("${this.scheme}://${this.host}")
            val cookieHeaders: MutableMap<String, List<String>> = LinkedHashMap()
            cookieHeaders["set-cookie"] = loginResponse.cookieHeaders

            try {
                // A failure storing cookies is logged but does not fail the login; the call still
                // returns true.
                CookieHandler.getDefault().put(cookieUri, cookieHeaders)
            } catch (e: java.lang.Exception) {
                LOG.logError("[" + this.name + "]: Error adding cookie headers: " + e.localizedMessage)
            }
        }

        val ssotkp = loginResponse.ssotkp
        // A failed token fetch leaves an empty token, yet the login is still reported as
        // successful.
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
        val directUrl = this.directState
        directUrl.b("apix/login/gettoken")
        directUrl.c("ssotkp", ssotkp)
        val tokenPath = directUrl.d()
        val request = z9.o_2(tokenPath, "GET", s_2(arrayOf()), null, emptyMap())
        try {
            return b0_2.F(cf.d.u) { api.fetchLoginToken(request) }
        } catch (e: Exception) {
            return null
        }
    }

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order and the reader must read them back in the same order;
     * booleans go out as 1 or 0, and the connection type goes out by its enum name.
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
        dest.writeInt(if (this.recVid) 1 else 0)
        dest.writeInt(if (this.playEvaluated) 1 else 0)
        dest.writeString(this.endUserId)
        this.connectSettings.writeToParcel(dest, flags)
        dest.writeString(this.loginToken)
    }

    companion object {

        @JvmField
        val LOG = ValueHolder(
            CloudDevice::class.java.simpleName, 0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CloudDevice> = ParcelableCreator(4)
    }
}
