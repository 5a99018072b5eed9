package connection

import kotlinx.coroutines.CoroutineScope
import net.rendadex.mobile.cloud.CloudAccount

/**
 * Registers this device's push token with the cloud for the signed-in account
 * (`POST api/push/deviceRegistration`): app.devices.FcmRegistrar.
 */
interface PushSubscriptionManager {
    var account: CloudAccount?

    fun subscribe()

    /** Registers when no subscription was made yet. */
    fun checkSubscription(scope: CoroutineScope)
}
