@file:JvmName("RelayActivation")

package app.toolbar.actions

import app.device.CloudDevice
import app.relay.ScopeEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Activates [relay] on [device] in [scope] and gives [callback] the result (TaskCoroutine case 3). */
fun launchRelayActivation(scope: CoroutineScope, device: CloudDevice, relay: ScopeEntry, callback: (Boolean) -> Unit): Job =
    scope.launch { callback(device.activateRelay(relay.id)) }
