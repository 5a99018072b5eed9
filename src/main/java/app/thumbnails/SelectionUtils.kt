/*
 * Pointer-input helpers. awaitVisible waits through pointer events until no change in the latest
 * event is pressed. runInScope wraps a block with the caller's coroutine context and runs it in
 * the node's pointer event scope. EMPTY_STACK is one shared, zero-length stack trace array.
 */
package app.thumbnails

import pointer.AwaitPointerEventScope
import pointer.PointerEventPass
import pointer.PointerInputNode
import pointer.PointerInputScope
import scopes.ScopedBlock
import kotlin.coroutines.coroutineContext

object SelectionUtils {
    @JvmField
    val EMPTY_STACK: Array<StackTraceElement> = arrayOf()

    /** Suspends until no pointer of the latest event is pressed. */
    @JvmStatic
    suspend fun awaitVisible(target: AwaitPointerEventScope, source: PointerEventPass) {
        // The loop starts from the node's current event, so it returns at once, without
        // suspending, if nothing is pressed or there are no changes at all.
        var event = target.node.currentEvent.changes
        while (true) {
            val hasListeners = event.any { listener -> listener.pressed }
            if (!hasListeners) {
                return
            }
            // Each later event is awaited at the same pass that the caller gave.
            event = target.awaitPointerEvent(source).changes
        }
    }

    @JvmStatic
    suspend fun runInScope(scope: PointerInputScope, block: suspend (Any?) -> Any?) {
        val currentContext = coroutineContext
        val mergedContext = ScopedBlock(currentContext, block, null)
        // scope must really be a PointerInputNode, or this cast throws.
        val node = scope as PointerInputNode
        node.awaitPointerEventScope(mergedContext)
    }
}
