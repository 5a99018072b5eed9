package accountlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collection is selected by [mode]. [upstream] is the source flow (an array of
 * source flows for mode 5) and [transform] the object that mode works with.
 */
class FlowOperator<T> : Flow<T> {

    @JvmField
    val mode: Int

    @JvmField
    val upstream: Any

    @JvmField
    val transform: Any

    constructor(upstream: Flow<*>, transform: Any, mode: Int) {
        this.mode = mode
        this.upstream = upstream
        this.transform = transform
    }

    constructor(upstream: Flow<*>, action: suspend (Any?) -> Any?) {
        // Mode 4 is fixed by this constructor, so the action is always paired with a single
        // upstream flow.
        mode = 4
        this.upstream = upstream
        transform = action
    }

    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?) -> Any?) {
        // Mode 5 is fixed here; any mode outside 0 to 4 also reaches the combining branch, which
        // expects an array of flows.
        mode = 5
        upstream = flows
        this.transform = transform
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            0 -> {
                // upstream values go through a collector bound to the view model
                (upstream as wf.g_2).a(e6.k_2(2, collector, transform as ArmDisarmViewModel))
            }
            1 -> {
                // an upstream failure is handed to the action instead of being thrown
                val cause = ye.c0_2.e(upstream as ze.j, collector)
                // A null cause means the upstream completed without failure, so the action is
                // skipped.
                if (cause != null) {
                    val action = transform as suspend FlowCollector<T>.(Throwable) -> Unit
                    action(collector, cause)
                }
            }
            2 -> {
                // collects again while the predicate accepts the failure, otherwise rethrows it
                val predicate = transform as suspend FlowCollector<T>.(Throwable, Long) -> Boolean
                // The attempt count starts at zero and is passed to the predicate before it is
                // incremented, so the first retry sees 0, the second 1, and so on.
                var attempt = 0L
                var shallRetry: Boolean
                // Each pass collects the whole upstream again into the same collector, so values
                // emitted before a failure are emitted again on the retry.
                do {
                    shallRetry = false
                    val cause = ye.c0_2.e(upstream as h5.j, collector)
                    if (cause != null) {
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            // The failure is rethrown as soon as the predicate rejects it, which
                            // ends collection; a pass with no failure ends the loop normally.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3 -> {
                (upstream as ze.j).a(h5.i(bc.s_2(), collector, transform as t0.o1_2))
            }
            4 -> {
                // upstream values go through the action
                (upstream as Flow<Any?>).collect(
                    e6.k_2(collector, transform as suspend (Any?) -> Any?)
                )
            }
            else -> {
                // the source flows are combined and passed through the transform
                val flows = upstream as Array<Flow<*>>
                val combineBlock = bh.d(null, transform as suspend (Any?, Any?) -> Any?)
                ze.c_2.a(ye.v_2.s, combineBlock, collector, flows)
            }
        }
    }
}
