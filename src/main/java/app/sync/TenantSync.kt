/*
 * Mirrors tenants derived from a list of Cmo values into the tenants table. Every Cmo is mapped to
 * tenant entities, and stored tenants whose ids are missing from the result are deleted. The rest
 * are then upserted, with each step in its own write transaction.
 */
package app.sync

import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import app.database.ArgsStatementRunner
import app.database.LocationQuery
import app.mapping.ReportMapper
import entities.TenantEntity
import model.Cmo

class TenantSync(val dao: LocationQuery) {
    suspend fun syncTenants(list: ArrayList<Cmo>) {
        val db = dao.database
        val storedIds = storedIds(db, "SELECT tenantId FROM tenants")
        val w = ArrayList<TenantEntity>()
        for (cmo in list) {
            // One Cmo can yield several tenants; a stored id found in none of them counts as
            // stale.
            w.addAll(ReportMapper.mapCmoToTenants(cmo))
        }
        val ids = w.map { it.tenantId }.toSet()
        // Tenants stored locally that are missing from the incoming list
        val staleIds = storedIds.subtract(ids)
        // An empty list, or Cmo values that map to no tenants, deletes every stored tenant and
        // skips the upsert.
        if (staleIds.isNotEmpty()) {
            val sqlSet = StringBuilder("DELETE FROM tenants WHERE tenantId in (")
            appendPlaceholders(sqlSet, staleIds.size)
            sqlSet.append(")")
            performSuspending(db, false, true, ArgsStatementRunner(sqlSet.toString(), staleIds, 2))
        }
        if (w.isNotEmpty()) {
            performSuspending(dao.database, false, true) { dao.upsertAdapter.upsert(it, w) }
        }
    }

    suspend fun deleteAll() = performSuspending(dao.database, false, true, ArgsStatementRunner("DELETE FROM tenants", emptyList<String>(), 2))
}
