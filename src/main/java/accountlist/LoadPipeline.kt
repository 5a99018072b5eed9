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
import app.mapping.ReportMapper
import model.EndUser
import model.NamedTenant

@OptIn(ExperimentalCoroutinesApi::class)
class LoadPipeline(
    private val owner: AccountListViewModel,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * caseId picks which job this block runs: 0 sends one list event, 1 loads accounts, 2 builds
     * the combined list state, any other value forwards filteredAccountTypes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> owner.pagingSource.emit(ShowArmDisarmTutorial.INSTANCE)
            1 -> {
                // The loading flag is raised before collection starts, so the UI shows progress
                // while the first account emission is pending.
                owner.uiState.update { AccountListUiState.`copy$default`(it as AccountListUiState, true, null, null, null, null, 62) }
                // The selected end user becomes the cloud account's current tenant.
                val accsFlow = owner.selectedTenant.onEach { if (it != null) owner.cloudAccount.tenant = it as NamedTenant }
                // transformLatest cancels the running step for an older account list when a newer
                // one arrives, so only the latest list finishes.
                val latestFlow = accsFlow.transformLatest<Any?, Unit> { tenant ->
                    if (tenant is EndUser) {
                        // The end user's locations are fetched again; the stored ones show until then.
                        owner.cloudAccount.loadLocations(tenant, null)
                        owner.repository.dao.getEndUserWithLocations(tenant.tenantId).collect { stored ->
                            val rows = ArrayList<Any?>()
                            for (site in stored?.locations.orEmpty().map { ReportMapper.toSite(it) }) {
                                rows.add(Account(site, site.siteId, site.name, site.armState, site.reachabilityStatus, 0, 64))
                            }
                            owner.uiState.update { AccountListUiState.`copy$default`(it as AccountListUiState, false, null, tenant.name, rows, null, 51) }
                        }
                    } else {
                        owner.repository.dao.getAll().collect(TransformCollector(FlowCollector { roots ->
                            val items = LinkedHashMap<Any?, Any?>()
                            val relationships = LinkedHashMap<Any?, Any?>()
                            for (root in roots as List<NamedTenant>) {
                                AccountListViewModel.flattenTree(owner, items, relationships, root, null, 0)
                            }
                            owner.accountsFlow.value = items
                            owner.searchQueryFlow.value = relationships
                        }, 4))
                    }
                }
                latestFlow.catch(AccountErrorObserver(owner, null) as suspend FlowCollector<Unit>.(Throwable) -> Unit)
                    .collect(UnitCollector.INSTANCE as FlowCollector<Unit>)
            }
            2 -> {
                val uiState = owner.uiState
                // distinctUntilChanged keeps unrelated uiState updates from re-running the combine
                // when the filter text or the locations have not changed.
                val filterTextFlow = AccountFlowMapper(uiState, 0).distinctUntilChanged()
                val expandedIdsFlow = AccountFlowMapper(uiState, 1).distinctUntilChanged()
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
