package net.rendadex.mobile.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import connection.PushSubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.sync.AlertRuleSync
import common.Logger

/**
 * A WorkManager Worker that pushes a stored AlertRule through the syncer.
 *
 * Uses CoroutineWorker to support Kotlin coroutines.
 *
 * # Notes
 * - Uses Koin for dependency injection of syncer.
 * - Logs warnings for invalid input and errors during execution.
 * - Handles failures gracefully, retrying when appropriate.
 *
 * **Sample Input Format:**
 *
 *   {
 *     "alert_rule_id": "rule123"
 *   }
 */
class AlertRuleUpdateWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val syncer: PushSubscriptionManager by inject()
    private val ruleStore: AlertRuleSync by inject()

    override suspend fun doWork(): Result {
        val alertRuleId: String? = inputData.getString("alert_rule_id")

        // Without an id, retrying would not help, so the work fails permanently.
        if (alertRuleId.isNullOrBlank()) {
            logger.warn("Work failed: Missing required input data id.")
            return Result.failure()
        }

        // A rule removed from the store before the work runs also ends as a permanent failure, not
        // a retry.
        val alertRule = ruleStore.getAlertRuleById(alertRuleId)
        if (alertRule == null) {
            logger.warn("No AlertRule found for id: $alertRuleId")
            return Result.failure()
        }

        return try {
            // The sync is moved to the IO dispatcher so it runs off the worker's default
            // dispatcher.
            val updateSuccess = withContext(Dispatchers.IO) {
                syncer.bulkToggleFlags(listOf(alertRule))
            }
            if (updateSuccess) {
                logger.d { "Successfully updated AlertRule: ${alertRule.name}" }
                Result.success()
            } else {
                logger.d { "Failed to update AlertRule: ${alertRule.name}" }
                // A false result is treated as transient, so WorkManager reschedules the work
                // under its backoff policy.
                Result.retry()
            }
        } catch (e: Exception) {
            logger.warn("Work to update alert rule '${alertRule.name}' failed with exception $e, retrying.")
            Result.retry()
        }
    }

    companion object {
        private val logger = Logger("AlertRuleUpdateWorker")
    }
}
