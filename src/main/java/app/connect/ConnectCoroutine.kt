package app.connect

import app.device.CloudDevice
import app.device.DeviceSet
import app.devices.EventSearchRepository
import app.eventsearch.EventSearchMode
import app.ui.VideoController2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The site's sync, launched by Site.startSync: its devices, their logins and event types, then its cameras,
 * relays, sensors and arm state. The controller then gets the site, or an error when a step fails.
 */
class ConnectCoroutine(
    private val site: Site,
    private val controller: VideoController2?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = Site.getStateMachine(site)
        try {
            // Fetched on the IO dispatcher, then merged into the site's devices rather than
            // replacing them.
            site.devices.mergeFrom(withContext(Dispatchers.IO) { repository.syncDevices(site, DeviceSet()) })
            // Forces the lazy value; anything other than an EventSearchRepository throws here and
            // ends as a failed sync.
            val eventSearch = (site.cameraLazy as Lazy<*>).value as EventSearchRepository
            // Sets drop event types that several recorders report, and keep them in first-seen
            // order.
            val intrusion = LinkedHashSet<Any>()
            val access = LinkedHashSet<Any>()
            val analytics = LinkedHashSet<Any>()
            for (device in site.devices.devices.toList()) {
                val cloudDevice = device as CloudDevice
                // A device whose login fails stays listed, with no connection.
                if (cloudDevice.loginDevice()) {
                    cloudDevice.userPermissions = repository.fetchLoginInfo(cloudDevice)
                    // The login info is the location's (api/device/logininfo/{locationId}), so the site's too.
                    site.userPermissions = cloudDevice.userPermissions
                    // Its searchable event types per mode (SessionInitializer's actions 2 to 4),
                    // merged over the site's recorders.
                    intrusion.addAll(eventSearch.fetchEventTypes(cloudDevice, EventSearchMode.Intrusion))
                    access.addAll(eventSearch.fetchEventTypes(cloudDevice, EventSearchMode.Access))
                    analytics.addAll(eventSearch.fetchEventTypes(cloudDevice, EventSearchMode.Analytics))
                }
            }
            site.intrusionEventTypes = ArrayList(intrusion)
            site.accessEventTypes = ArrayList(access)
            site.analyticsEventTypes = ArrayList(analytics)
            val cameras = repository.fetchCameras(site, 0)
            // Cleared only after the fetch returns, so a failed fetch keeps the previous cameras;
            // relays and sensors work the same way.
            site.cameras.cameras.clear()
            site.cameras.cameras.addAll(cameras)
            val relays = repository.fetchRelays(site)
            site.relays.items.clear()
            site.relays.items.addAll(relays)
            val sensors = repository.fetchSensors(site)
            site.sensors.sensors.clear()
            site.sensors.sensors.addAll(sensors)
            val arm = repository.fetchArmState(site)
            // No arm answer means NONE with no last-seen date.
            site.armState = arm?.armState ?: ArmState.NONE
            site.lastSeen = arm?.lastArmedDate
            site.pendingJob?.invoke(site.armState)
            site.syncState = SyncState.Done
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Site.LOG.warn("[" + site.name + "] sync failed: " + e.localizedMessage)
            site.syncState = SyncState.Failed
            controller?.reportError()
            return
        }
        // Delivered on the main thread and skipped once the controller has stopped; a failed sync
        // returns before this.
        withContext(Dispatchers.Main) {
            if (controller != null && !controller.stopped) {
                controller.callback?.invoke(site)
            }
        }
    }
}
