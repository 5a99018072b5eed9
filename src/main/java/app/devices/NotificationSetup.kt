/*
 * Sends the stored request through FetchRequest on an async job in the caller's scope and awaits
 * its call and response. registerPush sets owner.registered to null when the call is cancelled,
 * unsuccessful or throws. syncAlertRules decodes the alert rules from a successful response and
 * passes them to owner.tokenStore.
 */
package app.devices

import app.dto.AlertRulesContent
import app.dto.ContentResponse
import app.http.ResponseSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Request

internal class NotificationSetup(
    private val owner: FcmRegistrar,
    private val provider: Request,
) {
    suspend fun registerPush(scope: CoroutineScope) {
        try {
            val (call, response) = scope.async { FetchRequest(owner, provider).invoke() }
                .await()
            // A successful response leaves owner.registered unchanged.
            if (call.isCanceled() || !response.isSuccessful) {
                FcmRegistrar.LOGGER.warn("Push Notification registration failed: ${ResponseSummary(response)}")
                owner.registered = null
            }
            // Only the status is used, so the response is closed without reading its body.
            response.close()
        } catch (e: Exception) {
            FcmRegistrar.LOGGER.error("Push notification registration failed with exception: $e")
            owner.registered = null
        }
    }

    suspend fun syncAlertRules(scope: CoroutineScope) {
        try {
            val (call, response) = scope.async { FetchRequest(owner, provider).invoke() }
                .await()
            val message = response.body?.string()
            // The body is read before the cancel check, so a cancelled call still has its body
            // read.
            if (!call.isCanceled() && response.isSuccessful && message != null) {
                // Default Json rejects unknown keys, so an unexpected field throws and the catch
                // below skips the sync.
                val content = Json.decodeFromString<ContentResponse<AlertRulesContent>>(message).content
                owner.tokenStore.syncAlertRules(content.alertRules)
            } else {
                FcmRegistrar.LOGGER.error("Alert rule request failed: ${ResponseSummary(response)}")
            }
        } catch (e: Exception) {
            // A failed sync leaves the stored alert rules unchanged.
        }
    }
}
