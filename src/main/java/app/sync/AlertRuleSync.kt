/*
 * Mirrors a list of alert rules into the alert_rules table and reads single rules back.
 * syncAlertRules deletes stored rows whose ids are absent from the list, then upserts every
 * incoming rule. Each of these two steps runs in its own write transaction through Room's
 * performSuspending.
 */
package app.sync

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import entities.AlertRuleEntity
import app.database.ArgsStatementRunner
import app.database.AlertRuleDao
import app.dto.AlertRuleDto
import model.AlertRule

class AlertRuleSync(val dao: AlertRuleDao) {
    suspend fun syncAlertRules(rules: List<AlertRuleDto>) {
        val db = dao.database
        val storedIds = storedIds(db, "SELECT id FROM alert_rules")
        val ids = rules.map { it.id }.toSet()
        // Rules stored locally that are missing from the incoming list
        val staleIds = storedIds.subtract(ids)
        if (staleIds.isNotEmpty()) {
            val sqlSet = StringBuilder("DELETE FROM alert_rules WHERE id in (")
            // The SQL gets one placeholder per stale id, and the ids themselves are handed to
            // ArgsStatementRunner.
            appendPlaceholders(sqlSet, staleIds.size)
            sqlSet.append(")")
            performSuspending(db, false, true, ArgsStatementRunner(sqlSet.toString(), staleIds, 0))
        }
        val entities = rules.map { AlertRuleEntity(it.id, it.name, it.enabled) }
        if (entities.isNotEmpty()) {
            performSuspending(dao.database, false, true) { dao.upsertAdapter.upsert(it, entities) }
        }
    }

    suspend fun deleteAll() = performSuspending(dao.database, false, true, ArgsStatementRunner("DELETE FROM alert_rules", emptyList<String>(), 0))

    // The stored rule with this id, or null when there is none.
    suspend fun getAlertRuleById(id: String): AlertRule? =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM alert_rules WHERE id = ?")
            // Runs read-only and outside a transaction; finally closes the statement even when
            // getColumnIndexOrThrow throws for a missing column.
            try {
                statement.bindText(1, id)
                if (statement.step()) {
                    // Only the first matching row is read; enabled is an integer column where any
                    // nonzero value means true.
                    AlertRule(
                        statement.getText(getColumnIndexOrThrow(statement, "id")),
                        statement.getText(getColumnIndexOrThrow(statement, "name")),
                        statement.getLong(getColumnIndexOrThrow(statement, "enabled")) != 0L
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
}
