package accountlist

import flowops.FirstGroupCombiner
import flowops.FlowStep
import flowops.SecondGroupCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
class LoadPipeline(
    private val owner: AccountListViewModel,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * caseId picks which job this block runs: 0 sends one list event, 1 loads accounts, 2 builds
     * the combined list state, any other value forwards filteredAccountTypes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> owner.events.send(ListEvent)
            1 -> {
                // The loading flag is raised before collection starts, so the UI shows progress
                // while the first account emission is pending.
                owner.uiState.update { it.copy(isLoading = true) }
                val accsFlow = OperatorFlow(owner.accountsFlow, androidx.lifecycle.s_2(owner, null, 11))
                // transformLatest cancels the running step for an older account list when a newer
                // one arrives, so only the latest list finishes.
                val latestFlow = accsFlow.transformLatest(FlowStep(owner, null))
                OperatorFlow(latestFlow, LoadStepHandler(owner, null), 1).collect(DiscardingCollector)
            }
            2 -> {
                val uiState = owner.uiState
                // distinctUntilChanged keeps unrelated uiState updates from re-running the combine
                // when the filter text or expanded ids have not changed.
                val filterTextFlow = UiStateFieldFlow(uiState, 0).distinctUntilChanged()
                val expandedIdsFlow = UiStateFieldFlow(uiState, 1).distinctUntilChanged()
                val firstGroup = OperatorFlow(
                    arrayOf(owner.accountsFlow, filterTextFlow, owner.searchQueryFlow),
                    FirstGroupCombiner,
                )
                val secondGroup = OperatorFlow(
                    arrayOf(owner.selectedTenant, owner.filteredAccountTypes, expandedIdsFlow),
                    SecondGroupCombiner,
                )
                // Both groups of three flows are merged and handed to the combined transform.
                combine(
                    firstGroup,
                    secondGroup,
                    FlowStep(AccountsCombiner(owner, null), null, 0),
                ).collect(StateCollector(owner, 0))
            }
            else -> owner.filteredAccountTypes.collect(StateCollector(owner, 1))
        }
    }
}
