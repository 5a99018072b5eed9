package connection

import kotlinx.coroutines.CoroutineScope
import net.rendadex.mobile.cloud.CloudAccount

/** Registers this device's push token with the cloud for the signed-in account. */
interface PushSubscriptionManager {
    var account: CloudAccount?

    fun subscribe()

    fun checkSubscription(scope: CoroutineScope)
}
