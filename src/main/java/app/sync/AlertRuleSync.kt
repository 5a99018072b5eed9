package app.sync

import entities.AlertRuleEntity
import app.callbacks.ActionLambda
import app.database.ArgsStatementRunner
import app.database.AlertRuleDao
import app.device.DispatchLambda
import app.dto.AlertRuleDto
import app.regex.SqlPlaceholders
import app.result.ResultUtils

class AlertRuleSync(val dao: AlertRuleDao) {
    suspend operator fun invoke(rules: List<AlertRuleDto>) {
        val db = dao.db
        // Blocking read of the ids already stored, taken before any change so the stale set is
        // computed against the old contents.
        val storedIds = (ResultUtils.performBlocking(db, true, false, DispatchLambda(20)) as List<*>).toSet()
        val ids = rules.map { it.id }.toSet()
        // Rules stored locally that are missing from the incoming list
        val staleIds = storedIds.subtract(ids)
        // Skipped when nothing is stale, so an empty "in ()" list is never sent to SQLite.
        if (staleIds.isNotEmpty()) {
            val sqlSet = StringBuilder("DELETE FROM alert_rules WHERE id in (")
            // One placeholder per stale id, so the ids are bound as statement arguments rather
            // than spliced into the SQL text.
            SqlPlaceholders.append(staleIds.size, sqlSet)
            sqlSet.append(")")
            ResultUtils.performSuspending(db, false, true, ArgsStatementRunner(sqlSet.toString(), staleIds, 0))
        }
        val entities = rules.map { AlertRuleEntity(it.id, it.name, enabled = it.enabled) }
        // An empty incoming list still deletes every stored rule above; only the write is skipped.
        if (entities.isNotEmpty()) {
            ResultUtils.performSuspending(dao.db, false, true, ActionLambda(7, dao, entities))
        }
    }
}
