/*
 * Saves an alert rule locally, then pushes it to the server, and schedules a background retry only
 * when that push reports failure. The local upsert always runs first, then the server call runs on
 * the IO dispatcher. Success cancels any pending retry for the rule, and failure enqueues one.
 * Both branches build the same unique work name from the rule id, so they must stay in step.
 */
package app.alertrules

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import entities.AlertRuleEntity
import app.database.AlertRuleDao
import app.devices.FcmRegistrar
import model.AlertRule
import net.rendadex.mobile.ui.notifications.NotificationSettingsActivity
import net.rendadex.mobile.worker.AlertRuleUpdateWorker

internal class AlertRuleSync(
    private val dao: AlertRuleDao,
    private val deviceHandler: Lazy<FcmRegistrar>
) {
    suspend fun syncToServer(context: NotificationSettingsActivity, rule: AlertRule) {
        // Runs before the server call, so the local row holds the new state even if the push
        // fails.
        dao.upsert(
            AlertRuleEntity(
                rule.id,
                rule.name,
                rule.enabled
            )
        )

        // The registrar is created on first access through Lazy, and the call gets a one-item
        // list.
        val serverSuccess = withContext(Dispatchers.IO) { deviceHandler.value.bulkToggleFlags(listOf(rule)) }

        if (serverSuccess) {
            // A pending retry for this rule is no longer needed
            val uniqueName = "update_alert_rule_${rule.id}"
            // Rule id "7" gives "update_alert_rule_7", which matches the enqueue name below.
            WorkManager.getInstance(context).cancelUniqueWork(uniqueName)
        } else {
            NotificationSettingsActivity.logger.warn("Failed to update alert rule '${rule.name}' on server. Scheduling retry.")

            // The worker gets only the rule id, under "alert_rule_id", and runs once a network
            // connection exists.
            val workRequest = OneTimeWorkRequestBuilder<AlertRuleUpdateWorker>()
                .setInputData(Data.Builder().putString("alert_rule_id", rule.id).build())
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            val workManager = WorkManager.getInstance(context)

            val uniqueName = "update_alert_rule_${rule.id}"

            // REPLACE means a later failure supersedes an earlier pending retry, so a rule has at
            // most one queued retry.
            workManager.enqueueUniqueWork(
                uniqueName,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}

/** Writes one rule row (insert or update). */
private suspend fun AlertRuleDao.upsert(entity: AlertRuleEntity) =
    performSuspending(database, false, true) { upsertAdapter.upsert(it, listOf(entity)) }
