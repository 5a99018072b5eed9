/*
 * Acts as the continuation of one pointer-handling coroutine and exposes an InnerScope's
 * PointerPosition calls through delegation. On completion, resumeWith removes this scope from the
 * inner scope's handler list under its lock, then passes the result on to uCont.
 * awaitLayoutDirection parks the handler and stores the requested ClickHandler and its
 * continuation, where runWithTimeout can fail it with a PointerEventTimeoutException.
 */
package app.input

import density.PointerPosition

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import platform.ViewConfiguration

import tree.requireLayoutNode

class DensityScope<R>(
    private val d: InnerScope,
    private val uCont: CancellableContinuation<R>
) : PointerPosition by d, Continuation<R> {
    override val context: CoroutineContext = EmptyCoroutineContext
    var direction: ClickHandler = ClickHandler.Main

    var cancellable: CancellableContinuation<Any?>? = null

    override fun resumeWith(result: Result<R>) {
        synchronized(d.pointerHandlersLock) {
            d.pointerHandlers.remove(this)
        }
        uCont.resumeWith(result)
    }

    suspend fun awaitLayoutDirection(pass: ClickHandler) = suspendCancellableCoroutine<Any?> {
        direction = pass
        cancellable = it
    }

    /** Padding on each side that grows the bounds to the minimum touch target size, packed as two floats. */
    val centeredOffset: Long
        get() {
            val touchTarget = d.toSize(requireLayoutNode(d).viewConfiguration.minimumTouchTargetSize)
            val bounds = d.boundsSize
            // The target size is packed as two float bit patterns and the bounds as two ints. Each
            // axis pads by half the shortfall, never below 0. Example: a 48x48 target over 40x30
            // bounds gives 4 horizontally and 9 vertically.
            val horizontal = maxOf(0.0f, Float.fromBits((touchTarget shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
            val vertical = maxOf(0.0f, Float.fromBits((touchTarget and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
            return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
        }

    val viewConfiguration: ViewConfiguration
        get() = requireLayoutNode(d).viewConfiguration

    /** Runs [uc]; a pending [awaitLayoutDirection] fails once [long] milliseconds have passed. */
    suspend fun <T> runWithTimeout(long: Long, uc: suspend DensityScope<R>.() -> T): T {
        // A zero or negative limit fails a pending wait at once instead of waiting for the timer.
        if (long <= 0L) {
            cancellable?.resumeWithException(PointerEventTimeoutException(long))
        }
        val timer = d.coroutineScope.launch {
            delay(long)
            cancellable?.resumeWithException(PointerEventTimeoutException(long))
        }
        try {
            return uc()
        } finally {
            // Cancelling the timer on every exit from uc keeps it from failing a later wait after
            // this call has returned.
            timer.cancel(PointerTimeoutCancellation)
        }
    }
}
