// combineInternal and SafeCollector are internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow with two modes: [id] 0 combines the [source] flows and emits the first active status,
 * [id] 1 runs [source] as a flow-builder block on a context-checked collector.
 */
class ScopedCollector private constructor(val id: Int, val source: Any) : Flow<Any?> {

    /**
     * Each array element becomes one input of the combine, so its size sets the size of the status
     * array handed to pickFirstActive.
     */
    constructor(flows: Array<Flow<Status>>) : this(0, flows)

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(1, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (id) {
            0 -> {
                // The cast is unchecked; only the array constructor sets id 0, so the source holds
                // flows here.
                val flows = source as Array<Flow<Status>>
                // A fresh array is allocated for each combined emission, sized to the flow count,
                // so statuses line up with their flows by index.
                collector.combineInternal(flows, { arrayOfNulls<Status>(flows.size) }, pickFirstActive)
            }
            else -> {
                // Wrapping the downstream collector makes the block's emissions checked against
                // this coroutine's context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws, so the intercepted continuation is always
                    // released.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
