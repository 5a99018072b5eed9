/*
 * Adapts each value before passing it to a wrapped collector, and variant picks the conversion.
 * Variants 0 and 1 each take one field of the UI state. Variants 2 and 3 map database entities to
 * model objects. Any other variant turns a flat tenant list into its root tenants.
 */
package accountlist

import entities.AlertRuleEntity
import entities.LocationEntity
import entities.TenantEntity
import kotlinx.coroutines.flow.FlowCollector
import app.mapping.ReportMapper
import model.AlertRule

class TransformCollector(
    private val primary: FlowCollector<Any?>,
    private val variant: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> primary.emit((value as AccountListUiState).searchQuery)
            1 -> primary.emit((value as AccountListUiState).tenantLocations)
            2 -> {
                // The mapped list keeps the entity order and size.
                val rules = (value as List<AlertRuleEntity>).map { AlertRule(it.id, it.name, it.enabled) }
                primary.emit(rules)
            }
            3 -> {
                val locations = (value as List<LocationEntity>).map { ReportMapper.toSite(it) }
                primary.emit(locations)
            }
            else -> {
                // Groups the flat list by parent and builds the tree starting from the root entries.
                val flatList = value as List<TenantEntity>
                // groupBy keeps each parent's children in list order, and tenants with no parent
                // collect under the null key, which is the key buildTree starts from.
                val grouped = flatList.groupBy { it.parentTenantId }
                // Every root tenant is emitted; the flattened list is built but never emitted.
                val roots = ReportMapper.buildTree(grouped, null)
                val flattened = ArrayList<Any?>()
                for (root in roots) {
                    flattened.addAll(ReportMapper.flatten(root))
                }
                primary.emit(roots)
            }
        }
    }
}
