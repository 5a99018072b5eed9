/*
 * Drives one cloud device's session setup, chosen by action: connecting, loading its login
 * permissions, or fetching event types for the Access, Analytics or Intrusion search mode. The
 * connect path needs a successful device login first. It then makes sure a process-wide
 * CookieHandler exists and runs DeviceSocketClient in a child scope. The login-info path builds an
 * authorized request, runs DeviceLoginTask on Dispatchers.IO and stores the result in
 * config.permissions.
 */
package app.connect

import app.device.CloudDevice
import app.device.DeviceLoginInfo
import app.devices.CloudDeviceRepository
import app.devices.DeviceLoginTask
import app.devices.EventSearchRepository
import app.eventsearch.EventSearchMode
import app.http.applyHeaders
import app.ui.ValueHolder
import java.net.CookieHandler
import java.net.CookieManager
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SessionInitializer(
    private val owner: Site,
    private val config: CloudDevice,
    private val action: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Takes its arguments in reverse order to the primary constructor and always selects action 0,
     * the connect path.
     */
    constructor(config: CloudDevice, owner: Site) : this(owner, config, 0)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any action other than 0 to 3, including negatives, fetches Intrusion event types.
        return when (action) {
            0 -> connect()
            1 -> loadLoginInfo()
            2 -> (owner.eventSearchLazy.value as EventSearchRepository).fetchEventTypes(config, EventSearchMode.Access)
            3 -> (owner.eventSearchLazy.value as EventSearchRepository).fetchEventTypes(config, EventSearchMode.Analytics)
            else -> (owner.eventSearchLazy.value as EventSearchRepository).fetchEventTypes(config, EventSearchMode.Intrusion)
        }
    }

    private suspend fun connect() {
        // A failed login stops here, before any cookie handling or socket connection.
        if (!config.loginDevice()) {
            return
        }
        val builder = config.getDirectState()
        builder.addPath("api")
        val url = builder.build()
        var uri: URI? = null
        try {
            uri = url.toUri()
        } catch (e: Exception) {
            // an unusable URL leaves the cookie handler untouched
        }
        // The URI serves only as a check that the URL is usable. A CookieManager is installed only
        // when no default handler exists, so a handler already set for the process is kept.
        if (uri != null && CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(CookieManager())
        }

        // coroutineScope suspends until the socket client and its children finish.
        coroutineScope(DeviceSocketClient(config, owner))
    }

    private suspend fun loadLoginInfo() {
        val repository = owner.stateMachineLazy.value as CloudDeviceRepository
        val account = repository.account
        val builder = account.httpClient.newBuilder()
        builder.path("api/device/logininfo/" + config.locationId)
        val url = builder.build()
        val holder = ValueHolder()
        holder.url = url
        applyHeaders(holder, account.headersFor(config.endUserId))
        val request = holder.build()
        // Permissions are assigned only after the task returns, so an exception here leaves
        // config.permissions as it was.
        val permissions: DeviceLoginInfo = withContext(Dispatchers.IO, DeviceLoginTask(config, repository, request, 0))
        config.permissions = permissions
    }
}
