package net.rendadex.mobile.ui.notifications

import alerts.AlertRulesAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.devices.FcmRegistrar
import app.devices.NotificationSetup
import app.sync.AlertRuleSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.AlertRule
import net.rendadex.mobile.R
import okhttp3.Request
import org.koin.core.component.get

/** The cloud side of the alert rules: fetch and switch. */
fun NotificationSettingsActivity.getDataViewModel(): FcmRegistrar = get()

/** The alert rules as stored on the phone. */
fun NotificationSettingsActivity.getAlertRuleViewModel(): AlertRuleSync = get()

/**
 * Returns a new manager on every call. A manager serves one RecyclerView only.
 */
fun NotificationSettingsActivity.getAlertRulesLayoutManager() = LinearLayoutManager(this)

/** Fetches the user's alert rules into the store (`GET api/alertrules`), then lists the stored rules. */
suspend fun loadAlertRules(activity: NotificationSettingsActivity) {
    val registrar = activity.getDataViewModel()
    val dao = activity.getAlertRuleViewModel().dao
    // With no signed-in account nothing is fetched, but the rules already stored are still listed.
    registrar.account?.let { account ->
        val request = Request.Builder().url(registrar.apiClient.urlBuilder().addPathSegments("api/alertrules").build())
            .header("Authorization", account.authorizationHeader(null).second).build()
        // Off the main thread (the store blocks), in a scope of its own: a failed fetch ends in
        // syncAlertRules' catch and the stored rules stay.
        withContext(Dispatchers.IO) { NotificationSetup(registrar, request).syncAlertRules(CoroutineScope(Dispatchers.IO)) }
    }
    // Read only and outside a transaction, so the fetch above must already have written its rules.
    val rules = performSuspending(dao.database, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM alert_rules ORDER BY name ASC")
        try {
            val list = ArrayList<AlertRule>()
            // Each step is one row. An empty table gives an empty list, which clears the screen's
            // list.
            while (statement.step()) {
                list.add(AlertRule(
                    statement.getText(getColumnIndexOrThrow(statement, "id")),
                    statement.getText(getColumnIndexOrThrow(statement, "name")),
                    statement.getLong(getColumnIndexOrThrow(statement, "enabled")) != 0L
                ))
            }
            list
        } finally {
            // Closed even when getColumnIndexOrThrow throws because a column is missing.
            statement.close()
        }
    }
    (activity.findViewById<RecyclerView>(R.id.notification_recycler_view).adapter as AlertRulesAdapter).submitList(rules)
}

/** Stores the switched rule and sends it to the cloud; a refused update is retried by a worker. */
suspend fun updateAlertRule(activity: NotificationSettingsActivity, rule: AlertRule) =
    app.alertrules.AlertRuleSync(activity.getAlertRuleViewModel().dao, lazy { activity.getDataViewModel() })
        .syncToServer(activity, rule)
