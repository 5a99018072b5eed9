/*
 * Packs four unrelated suspending routines into one function object and picks one by an integer
 * case that each secondary constructor fixes. Every constructor writes its arguments into the same
 * six untyped slots, and invoke sends control to a private method that casts those slots back to
 * their types. A slot plays a different role in each case, so a method must read the slots in the
 * layout its own constructor wrote. Three of the routines clean up in finally blocks, so observers
 * are removed and child jobs are cancelled on cancellation too.
 */
package androidx.lifecycle

import android.view.View
import e2.v2_2
import e2.w1_2
import e2.x2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import t0.p1_2
import t0.q1_2

/**
 * caseIndex selects the routine, and the meaning of the other five slots depends on it: source
 * holds the lifecycle in case 0 but the channel in case 2.
 */
class LifecycleSuspendBlock private constructor(
    private val caseIndex: Int,
    private var source: Any?,
    private var target: Any?,
    private val extra: Any?,
    private val secondary: Any?,
    private var payload: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(
        lifecycle: a0_2,
        state: p_2,
        parentScope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) : this(0, lifecycle, state, parentScope, block, null)

    /**
     * Case 1 puts the recomposer in source and the view in secondary, and keeps the reference
     * holder last, in payload.
     */
    constructor(
        durationScaleRef: Ref.ObjectRef<w1_2?>,
        recomposer: q1_2,
        lifecycleOwner: y_2,
        observer: v2_2,
        view: View
    ) : this(1, recomposer, lifecycleOwner, observer, view, durationScaleRef)

    constructor(
        channel: Channel<Any?>,
        holder: t.d,
        firstState: t0.u0_2,
        secondState: t0.u0_2
    ) : this(2, channel, holder, firstState, secondState, null)

    /**
     * Case 3 leaves source and target null, because only extra and secondary are read.
     */
    constructor(
        mutatorMutex: t.d0_2,
        block: suspend () -> Any?
    ) : this(3, null, null, mutatorMutex, block, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any index above 2 falls to the mutation routine, so case 3 is the default branch.
        return when (caseIndex) {
            0 -> runStateObserver()
            1 -> runViewAnimation(scope)
            2 -> runFlowCollection(scope)
            else -> runMutation(scope)
        }
    }

    private suspend fun runStateObserver(): Any? {
        val collecting = source as a0_2
        val repeatOnLifecycleObserver = target as p_2
        val parentScope = extra as CoroutineScope
        val block = secondary as suspend CoroutineScope.() -> Unit

        // Event that starts the block once the lifecycle reaches the given state
        fun whenState(state: p_2) = when (state.ordinal) {
            // Ordinals 2 to 4 map to one event each, and any other state yields null, which is
            // passed on to the observer as it is.
            2 -> o_2.ON_CREATE
            3 -> o_2.ON_START
            4 -> o_2.ON_RESUME
            else -> null
        }

        // Event that cancels the block once the lifecycle drops below the given state
        fun cancelBlock(state: p_2) = when (state.ordinal) {
            2 -> o_2.ON_DESTROY
            3 -> o_2.ON_STOP
            4 -> o_2.ON_PAUSE
            else -> null
        }

        // A lifecycle whose d is already DESTROYED returns at once, without registering anything.
        if (collecting.d == p_2.DESTROYED) return Unit

        val launchedJob = Ref.ObjectRef<Job>()
        var observer: w_2? = null
        try {
            // Suspends until cont is resumed or cancelled; cont and launchedJob are handed to the
            // observer, which is their only holder here.
            suspendCancellableCoroutine<Unit> { cont ->
                val lifecycleObserver = m0_2(
                    whenState(repeatOnLifecycleObserver),
                    launchedJob,
                    parentScope,
                    cancelBlock(repeatOnLifecycleObserver),
                    cont,
                    Mutex(),
                    block
                )
                // Stored before registration so the finally block can unregister it even if the
                // suspension is cancelled right after it is added.
                observer = lifecycleObserver
                collecting.a(lifecycleObserver)
            }
        } finally {
            // Runs on both normal return and cancellation, and the reference stays null if no job
            // was ever put into it.
            launchedJob.element?.cancel()
            observer?.let { collecting.f(it) }
        }

        return Unit
    }

    private suspend fun runViewAnimation(scope: CoroutineScope): Any? {
        val view = secondary as View
        val recomposer = source as q1_2
        val lifecycleOwner = target as y_2
        val observer = extra as v2_2

        var durationScaleJob: Job? = null
        try {
            // When the reference holds nothing, no extra job starts and only the recomposition
            // below runs.
            val continuation = (payload as Ref.ObjectRef<w1_2?>).element
            durationScaleJob = if (continuation != null) {
                val context = view.context
                val checking = x2.a(context.applicationContext)
                // The value read now is applied before the job that receives the same source and
                // holder is launched.
                continuation.s.h(checking.value.toFloat())
                scope.launch(block = a5.c_2(checking, continuation, null, 8) as suspend CoroutineScope.() -> Unit)
            } else {
                null
            }

            // The frame clock is read from the calling coroutine's context before the switch to
            // the recomposer's context.
            val parentFrameClock = t0.b_2.m(coroutineContext)
            withContext(
                recomposer.a,
                gg.g_2(recomposer, p1_2(recomposer, null), parentFrameClock, null) as suspend CoroutineScope.() -> Any?
            )
        } finally {
            durationScaleJob?.cancel()
            // The observer is removed even when recomposition throws or is cancelled.
            lifecycleOwner.i().f(observer)
        }

        return Unit
    }

    private suspend fun runFlowCollection(scope: CoroutineScope): Any? {
        val sharedtFlow = source as Channel<Any?>
        val collector = extra as t0.u0_2

        // Each iteration suspends for a value, and the loop ends only when the channel is closed.
        for (value in sharedtFlow) {
            // Skip ahead to the most recent value if more are already queued
            val latest = sharedtFlow.tryReceive().getOrNull() ?: value
            // One coroutine starts per handled value, and earlier ones are not cancelled here:
            // with A, B and C queued, the first pass takes A and B and launches for B, and the
            // next pass launches for C.
            scope.launch(
                block = l0_2(latest, target as t.d, collector, secondary as t0.u0_2, null, 12)
                    as suspend CoroutineScope.() -> Unit
            )
        }

        return Unit
    }

    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val mutatorMutex = extra as t.d0_2
        val fn = secondary as suspend () -> Any?
        val current = t.c0_2(scope.coroutineContext[Job]!!)
        val mutating = mutatorMutex.a
        val priority = t.b0_2.Default

        // Installs current by compare-and-set, and retries whenever another thread changes the
        // slot between the read and the swap.
        acquire@ while (true) {
            val oldMutator = mutating.get() as t.c0_2?
            if (oldMutator != null && priority < priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            do {
                if (mutating.compareAndSet(oldMutator, current)) {
                    // A displaced mutator has its job cancelled, so a new mutation preempts one
                    // that is still running.
                    if (oldMutator != null) {
                        oldMutator.a.cancel(f1.q_2("Mutation interrupted", 1))
                    }
                    break@acquire
                }
            } while (mutating.get() === oldMutator)
        }

        // The lock serialises bodies, so a displaced body must release it before this one runs.
        return mutatorMutex.b.withLock {
            try {
                fn()
            } finally {
                // Clears the slot only while it still holds current; if a later mutation has
                // already replaced it, the loop stops and leaves that one in place.
                while (!mutating.compareAndSet(current, null) && mutating.get() === current) {
                }
            }
        }
    }
}
