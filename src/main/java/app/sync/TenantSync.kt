package app.sync

import app.callbacks.ActionLambda
import app.database.ArgsStatementRunner
import app.database.LocationQuery
import app.device.DispatchLambda
import app.regex.SqlPlaceholders
import app.result.ResultUtils
import app.task.ReportMapper
import entities.TenantEntity
import model.Cmo

class TenantSync(val dao: LocationQuery) {
    suspend operator fun invoke(list: ArrayList<Cmo>) {
        val db = dao.db
        // Blocking read of the stored tenant ids, taken before the incoming list is mapped and
        // compared.
        val storedIds = (ResultUtils.performBlocking(db, true, false, DispatchLambda(22)) as List<*>).toSet()
        val w = ArrayList<TenantEntity>()
        // One Cmo can map to several tenants, so the ids are compared after all the tenants are
        // flattened into one list.
        for (cmo in list) {
            w.addAll(ReportMapper.mapCmoToTenants(cmo))
        }
        val ids = w.map { it.tenantId }.toSet()
        // Tenants stored locally that are missing from the incoming list
        val staleIds = storedIds.subtract(ids)
        // Skipped when nothing is stale, so an empty "in ()" list is never sent.
        if (staleIds.isNotEmpty()) {
            val sqlSet = StringBuilder("DELETE FROM tenants WHERE tenantId in (")
            SqlPlaceholders.append(staleIds.size, sqlSet)
            sqlSet.append(")")
            ResultUtils.performSuspending(db, false, true, ArgsStatementRunner(sqlSet.toString(), staleIds, 2))
        }
        // If no tenants come in, every stored tenant was deleted above and nothing is written.
        if (w.isNotEmpty()) {
            ResultUtils.performSuspending(dao.db, false, true, ActionLambda(11, dao, w))
        }
    }
}
