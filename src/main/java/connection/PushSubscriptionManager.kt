package connection

import kotlinx.coroutines.CoroutineScope
import model.AlertRule
import net.rendadex.mobile.cloud.CloudAccount

/**
 * Registers this device's push token with the cloud for the signed-in account
 * (`POST api/push/deviceRegistration`); also the alert rule switches' server side (the Flags role).
 * It is app.devices.FcmRegistrar.
 */
interface PushSubscriptionManager {
    /**
     * This is the account whose registration subscribe and checkSubscription act on.
     */
    var account: CloudAccount?

    fun subscribe()

    /** Registers when no subscription was made yet. */
    fun checkSubscription(scope: CoroutineScope)

    /** Removes the user's registration of this device's push token (`POST api/push/deviceUnregistration`). */
    fun unregister(username: String, token: String)

    /** Sends the rules' on/off state to the cloud (`PUT api/alertrules`); true when it was taken. */
    fun bulkToggleFlags(rules: List<AlertRule>): Boolean
}
