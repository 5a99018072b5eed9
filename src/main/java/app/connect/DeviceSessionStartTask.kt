/*
 * Runs one step of bringing a site online, chosen by the integer action: a refresh, an HTTP
 * device-list sync, camera, relay or sensor fetches, a socket connection, or an arm-state update.
 * Most branches hand the work to another task object, either in a child scope or on
 * Dispatchers.IO, and action 2 re-enters this class with action 7 so the arm-state update runs on
 * IO. The repository branches cast the site's lazy state machine to CloudDeviceRepository, so that
 * value must be of that type.
 */
package app.connect

import app.device.DeviceCollector
import app.devices.CloudDeviceRepository
import app.devices.DeviceSyncJob
import app.dto.LocationArmStateDto
import app.http.applyHeaders
import app.refresh.SiteRefreshTask
import app.ui.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// action selects which step of the site session this task runs
class DeviceSessionStartTask(
    private val owner: Site,
    private val action: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Actions 0, 2, 6 and the default return Unit after their work; actions 1, 3, 4 and 5 return
     * whatever the sync job or repository call produces.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (action) {
            0 -> {
                coroutineScope(SiteRefreshTask(owner, 3))
                return Unit
            }
            1 -> {
                // The cast throws ClassCastException if the lazy value is any other type.
                val repository = owner.stateMachineLazy.value as CloudDeviceRepository
                val collector = DeviceCollector()
                val account = repository.account
                // The request is scoped to this site's devices, with fixed ptags and prodLine
                // filters and headers chosen by the site's endUserId.
                val builder = account.httpClient.newBuilder()
                builder.path("api/devices")
                builder.query("locationId", owner.siteId)
                builder.query("ptags", "1")
                builder.query("prodLine", "APX")
                val url = builder.build()
                val holder = ValueHolder()
                holder.url = url
                applyHeaders(holder, account.headersFor(owner.endUserId))
                val request = holder.build()
                return withContext(Dispatchers.IO, DeviceSyncJob(owner, repository, collector, request, 0))
            }
            2 -> {
                // Seven matches no listed case, so it falls to the else branch and updates the arm
                // state off the caller's dispatcher.
                withContext(Dispatchers.IO, DeviceSessionStartTask(owner, 7))
                return Unit
            }
            3 -> {
                val repository = owner.stateMachineLazy.value as CloudDeviceRepository
                return repository.fetchCameras(owner, 0)
            }
            4 -> {
                val repository = owner.stateMachineLazy.value as CloudDeviceRepository
                return repository.fetchRelays(owner)
            }
            5 -> {
                val repository = owner.stateMachineLazy.value as CloudDeviceRepository
                return repository.fetchSensors(owner)
            }
            6 -> {
                withContext(Dispatchers.IO, DeviceSocketClient(owner))
                return Unit
            }
            else -> {
                // Every action outside 0 to 6, negatives included, lands here.
                updateArmState()
                return Unit
            }
        }
    }

    private suspend fun updateArmState() {
        val state = Site.getStateMachine(owner)
        // When the fetch yields null, armState falls back to NONE and lastSeen becomes null.
        val arm: LocationArmStateDto? = state.fetchArmState(owner)
        val armState = arm?.armState ?: ArmState.NONE
        owner.armState = armState
        owner.lastSeen = arm?.lastArmedDate
        // Subscribers are notified only after both fields are stored; if none are registered,
        // nothing is called.
        owner.pendingCheckSubscribers?.invoke(armState)
    }
}
