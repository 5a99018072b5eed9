/*
 * Runs one of four coroutine jobs for the account list view model, picked by caseId when the
 * pipeline is invoked. Case 0 emits a tutorial event into pagingSource. Case 1 follows the
 * selected tenant: for an end user it shows that user's stored locations as rows, and otherwise it
 * loads the tenants table as a tree and publishes it into accountsFlow and searchQueryFlow. Case 2
 * reads those two flows together with four other inputs through combine, so each new publication
 * from case 1 re-runs the filter.
 */
package accountlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import androidx.collection.ArrayMap
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import app.mapping.ReportMapper
import entities.LocationEntity
import entities.TenantEntity
import entities.TenantType
import model.EndUser
import model.NamedTenant

/**
 * An instance is itself a suspend function taking a CoroutineScope, so it can be handed over as a
 * coroutine body; each instance runs only the branch for its caseId.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LoadPipeline(
    private val owner: AccountListViewModel,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> owner.pagingSource.emit(ShowArmDisarmTutorial.INSTANCE)
            1 -> {
                // The state is copied with true as its first argument before any tenant is
                // observed; the row updates below pass false, so the flag stays set until the
                // first stored locations arrive.
                owner.uiState.update { AccountListUiState.`copy$default`(it as AccountListUiState, true, null, null, null, null, 62) }
                // The selected end user becomes the cloud account's current tenant.
                val accsFlow = owner.selectedTenant.onEach { if (it != null) owner.cloudAccount.tenant = it as NamedTenant }
                // transformLatest cancels the running inner collection when a new tenant arrives,
                // so only the latest tenant's table observation stays active. A null or
                // non-end-user tenant takes the else branch.
                val latestFlow = accsFlow.transformLatest<Any?, Unit> { tenant ->
                    if (tenant is EndUser) {
                        // The end user's locations are fetched again; the stored ones show until then.
                        owner.cloudAccount.loadLocations(tenant, null)
                        val dao = owner.repository.dao
                        // The stored locations of the end user, read again whenever the table changes.
                        createFlow(dao.database, false, arrayOf("locations")) { connection ->
                            val locations = ArrayMap<String, ArrayList<LocationEntity>>()
                            // The lookup below uses !!, so it depends on this seeded key still
                            // being present after loadLocationsInto fills the map.
                            locations[tenant.tenantId] = ArrayList()
                            dao.loadLocationsInto(connection, locations)
                            locations[tenant.tenantId]!!
                        }.collect { stored ->
                            val rows = ArrayList<Any?>()
                            // Rows keep the order of the stored list, one Account per location.
                            for (site in stored.map { ReportMapper.toSite(it) }) {
                                rows.add(Account(site, site.siteId, site.name, site.armState, site.reachabilityStatus, 0, 64))
                            }
                            // Each change to the locations table replaces the whole row list and
                            // puts the end user's name into the state.
                            owner.uiState.update { AccountListUiState.`copy$default`(it as AccountListUiState, false, null, tenant.name, rows, null, 51) }
                        }
                    } else {
                        createFlow(owner.repository.dao.database, false, arrayOf("tenants")) { connection ->
                            val statement = connection.prepare("SELECT * FROM tenants ORDER BY name ASC")
                            try {
                                // A missing column makes these lookups throw, which ends the flow
                                // and reaches the catch below.
                                val tenantId = getColumnIndexOrThrow(statement, "tenantId")
                                val name = getColumnIndexOrThrow(statement, "name")
                                val type = getColumnIndexOrThrow(statement, "type")
                                val parentTenantId = getColumnIndexOrThrow(statement, "parentTenantId")
                                val tenants = ArrayList<TenantEntity>()
                                // A type text that matches no TenantType constant makes valueOf
                                // throw, with the same effect.
                                while (statement.step()) {
                                    // A NULL parent stays null.
                                    tenants.add(TenantEntity(statement.getText(tenantId), statement.getText(name), TenantType.valueOf(statement.getText(type)),
                                        if (statement.isNull(parentTenantId)) null else statement.getText(parentTenantId)))
                                }
                                tenants
                            } finally {
                                // The statement is closed even when reading a row throws.
                                statement.close()
                            }
                        }.collect(TransformCollector(FlowCollector { roots ->
                            val items = LinkedHashMap<Any?, Any?>()
                            // Fresh insertion-ordered maps are built for each emission, so they
                            // keep the order in which flattenTree adds entries and replace the
                            // previous values whole.
                            val relationships = LinkedHashMap<Any?, Any?>()
                            for (root in roots as List<NamedTenant>) {
                                AccountListViewModel.flattenTree(owner, items, relationships, root, null, 0)
                            }
                            owner.accountsFlow.value = items
                            owner.searchQueryFlow.value = relationships
                        }, 4))
                    }
                }
                // catch only sees exceptions from upstream. After the handler runs, the upstream
                // is finished, so this run observes no later tenant change.
                latestFlow.catch(AccountErrorObserver(owner, null) as suspend FlowCollector<Unit>.(Throwable) -> Unit)
                    .collect(UnitCollector.INSTANCE as FlowCollector<Unit>)
            }
            2 -> {
                val uiState = owner.uiState
                // distinctUntilChanged keeps unrelated uiState updates from re-running the combine
                // when the filter text or the locations have not changed.
                val filterTextFlow = AccountFlowMapper(uiState, 0).distinctUntilChanged()
                val expandedIdsFlow = AccountFlowMapper(uiState, 1).distinctUntilChanged()
                // The lambda passes the combined values by position, so the order of the six flows
                // must match the parameter order of FilterAccountsFunction.
                val filter = FilterAccountsFunction(owner, null) as suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> AccountListUiState
                // The six flows are combined and handed to the combined transform.
                combine(
                    owner.accountsFlow, filterTextFlow, owner.searchQueryFlow,
                    owner.selectedTenant, owner.expansionStates, expandedIdsFlow,
                ) { values -> filter(values[0], values[1], values[2], values[3], values[4], values[5]) }
                    .collect(AccountStateCollector(owner, 0) as FlowCollector<AccountListUiState>)
            }
            else -> owner.expansionStates.collect(AccountStateCollector(owner, 1) as FlowCollector<Any?>)
        }
    }

}
