/*
 * Lets a coroutine wait at a gate: await returns at once once completed is true. Otherwise the
 * coroutine stores its own continuation in the shared field, replacing any earlier waiter, and
 * suspends until that continuation is resumed.
 */
package app.render

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

public class SuspendGate : f1.n_2 {
    @JvmField
    public var completed: Boolean = false

    @JvmField
    public var continuation: CancellableContinuation<Unit>? = null

    public suspend fun await() {
        if (completed) {
            return
        }
        val c = continuation
        suspendCancellableCoroutine<Unit> {
            continuation = it
        }
        // Releases the previous waiter once this one has been resumed
        c?.`resume`(Unit)
    }
}
