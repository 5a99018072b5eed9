/*
 * Packs thirty separate suspend bodies into one SuspendLambda and picks the body by the fixed
 * `$case` code given at construction; codes with no branch of their own fall into the last branch.
 * invoke asks create for a fresh copy that carries the same code and captured values, usually with
 * the receiver placed in scope_0, and then drives invokeSuspend on that copy. Most bodies keep
 * their resume point in label_0. Before a call that may suspend, a body saves into scope_0 or
 * `$p1` whatever it needs after resuming. A return of COROUTINE_SUSPENDED means the same body is
 * entered again later with the awaited value or failure in `$result`, and any label a body does
 * not expect raises the "resume before invoke" error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background

import account.CloudTenant
import account.Tenant
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.InputEvent
import events.AdcEvent
import events.EventEnvelope
import integration.AdcIntegration
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import accountlist.ListItem
import listing.ListState
import listing.ScrollToItem
import lookup.KeyLookup
import lookup.TenantQuery
import model.LookupRequest
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.ConnectionStatusListener
import ptz.PtzController
import ptz.PtzRequest
import ptz.PtzSession
import tenants.TenantFlow
import ui.ResultCallback

/**
 * The three payload slots hold each body's inputs and are reused as save slots across suspension,
 * so their types depend on `$case`. label_0 is the resume point everywhere except case 26, where
 * it carries the previously reported index. The arity 2 handed to SuspendLambda matches Function2:
 * one receiver plus the continuation.
 */
class TaskCoroutine private constructor(
    val `$case`: Int,
    var scope_0: Any?,
    var `$p1`: Any?,
    val `$p2`: Any?,
    var label_0: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Builds the case 2 body from a lifecycle and the block to run against it. scope_0 starts
     * null, and create fills it with the receiver.
     */
    constructor(
        lifecycle: androidx.lifecycle.a0_2,
        block: kg.i,
        completion: Continuation<Any?>?,
    ) : this(2, null, lifecycle, block, 0, completion) {
        androidx.lifecycle.p_2.DESTROYED
    }

    /**
     * General constructor that keeps all three slots and starts at label 0; create uses it for the
     * codes that copy scope_0 instead of taking the receiver.
     */
    constructor(
        scope: Any?,
        p1: Any?,
        p2: Any?,
        completion: Continuation<Any?>?,
        case: Int,
    ) : this(case, scope, p1, p2, 0, completion)

    /**
     * Leaves scope_0 null, so create can put the receiver there afterwards, or leave it null for
     * codes 12 and 14.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        completion: Continuation<Any?>?,
        case: Int,
    ) : this(case, null, p1, p2, 0, completion)

    /**
     * Keeps only `$p2`. Codes 6, 11 and 16 read their single input from it and use scope_0 and
     * `$p1` only as save slots.
     */
    constructor(
        p2: Any?,
        completion: Continuation<Any?>?,
        case: Int,
    ) : this(case, null, null, p2, 0, completion)

    /**
     * Stores the starting index in label_0, so create can pass it on by reading label_0 back; no
     * other code uses label_0 for data.
     */
    constructor(
        state: t0.h2,
        list: List<*>,
        index: Int,
        onChange: Function1<Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : this(26, state, list, onChange, index, completion)

    /**
     * The cast to SuspendLambda means a Function2 of any other class fails with ClassCastException
     * here at construction, not later when the body runs.
     */
    constructor(
        deferred: ve.r_2,
        block: Function2<*, *, *>,
        completion: Continuation<Any?>?,
    ) : this(13, null, deferred, block as SuspendLambda, 0, completion)

    /**
     * Runs a new instance per call rather than this one, so the captured values stay untouched and
     * the same lambda can be invoked again. For code 26 the body's return is dropped and Unit is
     * returned; every other code returns the body's value, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(
        p1: Any?,
        p2: Continuation<Any?>,
    ): Any? {
        val coroutine = create(p1, p2) as TaskCoroutine
        if (`$case` == 26) {
            coroutine.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * Groups the codes by how the receiver is treated. Example: code 4 becomes a copy with scope_0
     * set to value, code 0 copies the old scope_0 and ignores value, and code 12 keeps scope_0
     * null. Codes not listed, including 29, are rebuilt as 29 and so reach the last branch of
     * invokeSuspend.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val coroutine: TaskCoroutine =
            when (`$case`) {
                0, 1, 3, 5, 8, 9, 17, 19, 20, 25, 28 ->
                    TaskCoroutine(scope_0, `$p1`, `$p2`, continuation, `$case`)

                2 -> {
                    val lifecycle = `$p1` as androidx.lifecycle.a0_2
                    androidx.lifecycle.p_2.DESTROYED
                    TaskCoroutine(lifecycle, `$p2` as kg.i, continuation).also { it.scope_0 = value }
                }

                4, 7, 10, 15, 18, 21, 22, 23, 24, 27 ->
                    TaskCoroutine(`$p1`, `$p2`, continuation, `$case`).also { it.scope_0 = value }

                12, 14 -> TaskCoroutine(`$p1`, `$p2`, continuation, `$case`)

                6, 11, 16 -> TaskCoroutine(`$p2`, continuation, `$case`)

                13 ->
                    TaskCoroutine(`$p1` as ve.r_2, `$p2` as Function2<*, *, *>, continuation)
                        .also { it.scope_0 = value }

                // Passes label_0 through as the index, so the copy compares against the same
                // previous index as this instance.
                26 ->
                    TaskCoroutine(
                        scope_0 as t0.h2,
                        `$p1` as List<*>,
                        label_0,
                        `$p2` as Function1<Any?, Any?>,
                        continuation,
                    )

                else -> TaskCoroutine(`$p1`, `$p2`, continuation, 29).also { it.scope_0 = value }
            }
        return coroutine as Continuation<Unit>
    }

    /**
     * On first entry `$result` holds Unit. On a resume it carries the awaited call's outcome, and
     * getOrThrow rethrows a failure at the exact point where the body was waiting.
     */
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (`$case`) {
            0 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        // Case 0 reads the manager from MeasurementClient and forwards the URI and
                        // the input event to its e.
                        val measurementManager = (scope_0 as MeasurementClient).manager
                        val uri = `$p1` as Uri
                        val event = `$p2` as InputEvent
                        // Set before the call, so a suspension inside e resumes into branch 1
                        // instead of calling e a second time.
                        label_0 = 1
                        if (measurementManager.e(uri, event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 1 logs the start, gets a future from worker.a() and returns that future's
            // value, either read at once or after suspending until it arrives. Label 2 means the
            // value came through a resume and is returned as is.
            1 -> {
                val worker = `$p1` as z5.q_2
                val wrapper = scope_0 as a6.l0_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        label_0 = 1
                        j6.l_2.a
                        if (Unit === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    2 -> return `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                z5.r_2.d().a(a6.m0_2.a, "Starting work for " + wrapper.a.c)
                val future = worker.a()
                // Set before waiting, so a resume from the continuation below returns its value
                // straight from branch 2.
                label_0 = 2
                var workResult: Any? = null
                // A finished future is read without suspending. A failed one surfaces as
                // ExecutionException, and its cause is rethrown so callers see the work's own
                // exception instead of the wrapper.
                if (future.isDone) {
                    try {
                        // Reads the finished value without giving up a pending interrupt.
                        var interrupted = false
                        try {
                            while (true) {
                                try {
                                    workResult = future.get()
                                    break
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                }
                            }
                        } finally {
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    }
                } else {
                    // For an unfinished future, future.a receives an r9.a_2 built from the future
                    // and a continuation on this coroutine, and u receives an object built from
                    // the worker and the future. r() then gives either the value or
                    // COROUTINE_SUSPENDED, and either one is returned directly.
                    val continuation = ve.l_2(1, s7.a_2.H(this))
                    continuation.s()
                    future.a(r9.a_2(1, future, continuation), z5.j.INSTANCE)
                    continuation.u(a0.d1_2(1, worker, future))
                    workResult = continuation.r()
                }
                return workResult
            }

            // Case 2 needs a parent job in the receiver's context. It builds a controller from the
            // lifecycle, a fresh h0_2's u field and that job, then runs the block through F with
            // the h0_2 instance. controller.a() is called on every way out: an immediate value, a
            // thrown failure, and a resumed success or failure.
            2 -> {
                val controller: androidx.lifecycle.r_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        // Looks up key ve.w_2.t in the receiver's context. With no job there, the
                        // body fails with IllegalStateException before anything is built.
                        val job =
                            (scope_0 as ve.z_2).u()[ve.w_2.t] as ve.e1_2?
                                ?: throw IllegalStateException("when[State] methods should have a parent job")
                        val dispatcher = androidx.lifecycle.h0_2()
                        val lifecycle = `$p1` as androidx.lifecycle.a0_2
                        androidx.lifecycle.p_2.DESTROYED
                        controller = androidx.lifecycle.r_2(lifecycle, dispatcher.u, job)
                        try {
                            val block = `$p2` as kg.i
                            // Overwrites the receiver slot with the controller, because branch 1
                            // has to call a() on it after a resume.
                            scope_0 = controller
                            label_0 = 1
                            val value = ve.b0_2.F(dispatcher, block, this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            controller.a()
                            return value
                        } catch (e: Throwable) {
                            controller.a()
                            throw e
                        }
                    }

                    // On the resumed path, getOrThrow is wrapped so that a failed block still
                    // reaches controller.a() before the error propagates.
                    1 -> {
                        controller = scope_0 as androidx.lifecycle.r_2
                        val value =
                            try {
                                `$result`.getOrThrow()
                            } catch (e: Throwable) {
                                controller.a()
                                throw e
                            }
                        controller.a()
                        return value
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 3 asks KeyLookup whether the request's key exists and gives the callback one
            // Boolean. Any Exception from exists, whether thrown directly or delivered on resume,
            // becomes onResult(false). Because CancellationException is an Exception, a cancelled
            // lookup also reports false.
            3 -> {
                val callback = `$p2` as ResultCallback
                if (label_0 != 0 && label_0 != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                // Only the first entry checks `$result` outside the try. On resume it is read
                // inside the try, so its failure is caught.
                if (label_0 == 0) {
                    `$result`.getOrThrow()
                }
                try {
                    var exists: Any?
                    if (label_0 == 0) {
                        val keyLookup = scope_0 as KeyLookup
                        val key = (`$p1` as LookupRequest).key
                        label_0 = 1
                        exists = keyLookup.exists(key, this)
                        if (exists === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        exists = `$result`.getOrThrow()
                    }
                    callback.onResult(exists as Boolean)
                } catch (e: Exception) {
                    e.toString()
                    callback.onResult(false)
                }
                return Unit
            }

            // Case 4 hands a BackgroundTask for the request to ve.b0_2.d on the receiver scope,
            // calls p on the result, and takes the second element of the returned Pair as the
            // response. An event is built only when f() is true and the body text is non-null;
            // every other outcome returns null.
            4 -> {
                var event: Any? = null
                if (label_0 != 0 && label_0 != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label_0 == 0) {
                    `$result`.getOrThrow()
                }
                try {
                    var awaited: Any?
                    if (label_0 == 0) {
                        val scope = scope_0 as ve.z_2
                        val request = `$p2` as z9.o_2
                        val deferred = ve.b0_2.d(scope, null, BackgroundTask(request, null, 2), 3)
                        label_0 = 1
                        awaited = deferred.p(this)
                        if (awaited === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        awaited = `$result`.getOrThrow()
                    }
                    val response = (awaited as Pair<*, *>).second as gh.c0_2
                    val body = response.y
                    val text = body?.k()
                    if (response.f() && text != null) {
                        // Decodes the text as an EventEnvelope of AdcEvent with the integration's
                        // json and converts the payload with toModel. event is set just before the
                        // return, so any catch below returns null.
                        val envelope =
                            (`$p1` as AdcIntegration).json.a(
                                EventEnvelope.Companion.serializer(AdcEvent.Companion.serializer()),
                                text,
                            ) as EventEnvelope<*>
                        event = (envelope.payload as AdcEvent).toModel()
                    }
                    return event
                } catch (e: ef.c_2) {
                    AdcIntegration.logger.warn("Encountered an error deserializing ADC integration event: " + e)
                    return event
                } catch (e: IllegalArgumentException) {
                    AdcIntegration.logger.warn("Unable to parse /video/data response: " + e)
                    return event
                } catch (e: Exception) {
                    AdcIntegration.logger.error("ADC Integration event processing failed")
                    return event
                }
            }

            // Case 5 passes state.p, 0.0f, the spec and a block built from density and state to
            // t.d.c. Only a normal finish sets state.k to true. state.e(false) runs on both
            // success and failure, and a failure is rethrown after it.
            5 -> {
                val state = scope_0 as e0.w_2
                if (label_0 != 0 && label_0 != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label_0 == 0) {
                    `$result`.getOrThrow()
                }
                try {
                    if (label_0 == 0) {
                        val animatable = state.p
                        val spec = `$p1` as t.w_2
                        val density = `$p2` as p1.c_2
                        val block = e0.t_2(density, state, 1)
                        label_0 = 1
                        if (t.d.c(animatable, 0.0f, spec, block, this, 4) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        `$result`.getOrThrow()
                    }
                    state.k.setValue(true)
                } catch (e: Throwable) {
                    e0.w_2.t_3
                    state.e(false)
                    throw e
                }
                state.e(false)
                return Unit
            }

            // Case 6 loops while the iterator's b returns true. For each pass it calls c(), clears
            // the flag e2.q1_2.b, and calls d1.p_2.a() when d1.p_2.i.h is non-null and its h() is
            // true. The channel and the iterator are saved in scope_0 and `$p1` before every b()
            // call, so a resume can continue the loop.
            6 -> {
                if (label_0 != 0 && label_0 != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label_0 == 0) {
                    `$result`.getOrThrow()
                }
                // First entry takes the channel from `$p2`. After a resume it comes from scope_0,
                // where it was saved.
                val channel: xe.t_2 = if (label_0 == 0) `$p2` as xe.e_2 else scope_0 as xe.t_2
                try {
                    val iterator: xe.b_2
                    var hasNext: Any?
                    if (label_0 == 0) {
                        iterator = xe.b_2(channel as xe.e_2)
                        scope_0 = channel
                        `$p1` = iterator
                        label_0 = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        iterator = `$p1` as xe.b_2
                        hasNext = `$result`.getOrThrow()
                    }
                    while (hasNext as Boolean) {
                        iterator.c()
                        e2.q1_2.b.set(false)
                        // The check runs while holding d1.p_2.b, but a() is called after the lock
                        // is released, so a() never runs under that lock.
                        val needsApply =
                            synchronized(d1.p_2.b) {
                                val changes = d1.p_2.i.h
                                changes != null && changes.h()
                            }
                        if (needsApply) {
                            d1.p_2.a()
                        }
                        scope_0 = channel
                        `$p1` = iterator
                        label_0 = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // A failure that is already a CancellationException goes to channel.f as is.
                    // Any other failure is wrapped with itself as cause; for example, an
                    // IOException becomes "Channel was consumed, consumer had failed" caused by
                    // that IOException.
                    val cause =
                        e as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.f(cause)
                    throw e
                }
                // A normal end passes null to f, so f is called on both the failing and the normal
                // exit.
                channel.f(null)
                return Unit
            }

            // Case 7 turns a network request into a state for its receiver. With no request it
            // calls producer.v.k(null, false) and returns. Otherwise it passes a ScopedTask to
            // ve.b0_2.w and adds an entry to the shared map e6.g_2.c under the lock e6.g_2.b. It
            // then sends the initial state and waits in l9.b_2.e with an object built for the same
            // entry.
            7 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as xe.r_2
                        val request = (`$p1` as z5.d).a()
                        if (request == null) {
                            val producer = scope as xe.q_2
                            producer.v.k(null, false)
                            return Unit
                        }
                        val controller = `$p2` as e6.d
                        val job = ve.b0_2.w(scope, null, null, ScopedTask(controller, scope, null, 9), 3)
                        val onConstraintState = a0.d1_2(16, job, scope)
                        val sharedCallback = e6.g_2.a
                        val connectivityManager = (`$p2` as e6.d).a
                        synchronized(e6.g_2.b) {
                            val requests = e6.g_2.c
                            // Checked before put, so only the first entry registers the shared
                            // default-network callback. For example, a second request finds one
                            // entry already present and reuses the same callback.
                            val wasEmpty = requests.isEmpty()
                            requests.put(onConstraintState, request)
                            if (wasEmpty) {
                                z5.r_2.d().a(e6.l_2.a, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                            }
                            z5.r_2.d().a(e6.l_2.a, "NetworkRequestConstraintController send initial capabilities")
                            val capabilities: NetworkCapabilities?
                            if (e6.g_2.e) {
                                capabilities = e6.g_2.d
                            } else {
                                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                e6.g_2.d = capabilities
                                e6.g_2.e = true
                            }
                            // Sends e6.a_2.a when canBeSatisfiedBy accepts the capabilities, and
                            // otherwise e6.b_2 built with 7. This runs under the same lock as the
                            // map update.
                            onConstraintState.k(
                                if (request.canBeSatisfiedBy(capabilities)) e6.a_2.a else e6.b_2(7),
                            )
                        }
                        // The object holds the map key, the connectivity manager and the shared
                        // callback. Label 1 is set before the wait, so the resume just returns
                        // Unit.
                        val unregister = c0.n_2(onConstraintState, connectivityManager, sharedCallback, 2)
                        label_0 = 1
                        if (l9.b_2.e(scope, b2.y0_2(unregister, 10), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 8 keeps the controllers in tracker.a for which b(spec) is true and turns each
            // one into a flow through c(spec.j). It then collects ye.c0_2.f over e6.j of those
            // flows, using a collector built from the listener and the spec. With no matching
            // controller, the array passed on is empty.
            8 -> {
                val spec = `$p1` as i6.o_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val tracker = scope_0 as bc.a0_2
                        val matching = ArrayList<Any?>()
                        for (controller in tracker.a) {
                            if ((controller as f6.d).b(spec)) {
                                matching.add(controller)
                            }
                        }
                        val flows = ArrayList<Any?>(nb.p_2.X(matching, 10))
                        for (controller in matching) {
                            flows.add((controller as f6.d).c(spec.j))
                        }
                        val flowArray = (nb.n_2.L0(flows) as Collection<ye.h_2>).toTypedArray()
                        val merged = ye.c0_2.f(e6.j(flowArray))
                        val collector = e6.k_2(0, `$p2` as e6.f_2, spec)
                        label_0 = 1
                        if (merged.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 9 builds a request from the node and two inputs and waits until the responder's
            // queue resumes it. When the bounds are null, or responder.A0 returns true for them
            // against responder.N, Unit is returned at once.
            9 -> {
                var outcome: Any? = Unit
                val node = scope_0 as f0.f_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val responder = node.G
                        val request = f0.d(node, `$p1` as d2.f1_2, `$p2` as com.bugsnag.android.o_2)
                        label_0 = 1
                        val bounds = request.a() as l1.c_2?
                        var pending: Any?
                        if (bounds != null && !responder.A0(bounds, responder.N)) {
                            // The new entry pairs the request with a continuation on this
                            // coroutine, so resuming that continuation completes this body.
                            val continuation = ve.l_2(1, s7.a_2.H(this))
                            continuation.s()
                            val bringRequest = w.h_2(request, continuation)
                            val queue = responder.J
                            val requests = queue.a
                            val target = request.a() as l1.c_2?
                            if (target == null) {
                                // If the bounds, read again, are now null, the continuation is
                                // resumed with Unit right away and the queue is left alone.
                                continuation.i(outcome)
                            } else {
                                // Passes u an object built from the queue and the new entry before
                                // that entry is queued.
                                continuation.u(t.x0_2(11, queue, bringRequest))
                                val range = com.google.android.gms.internal.measurement.b4_2.H(0, requests.u)
                                val first = range.s
                                var index = range.t
                                var inserted = false
                                // Walks the queued requests from the newest and inserts after the first one that contains the new bounds.
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.s[index] as w.h_2).a.a() as l1.c_2?
                                        if (existing != null) {
                                            val intersection = target.c(existing)
                                            // When target.c(existing) equals the target, the new
                                            // entry goes right after that one and the walk stops.
                                            // Example: with entries at 0, 1 and 2, walking down
                                            // from 2, a first match at 1 puts the new entry at 2
                                            // and moves the old entry 2 to 3.
                                            if (intersection == target) {
                                                requests.a(index + 1, bringRequest)
                                                inserted = true
                                                break
                                            }
                                            // When the c result differs from both the target and
                                            // existing, the CancellationException built here goes
                                            // to D on the b of the entry at this index, and the
                                            // walk moves on to older entries.
                                            if (intersection != existing) {
                                                val cause =
                                                    CancellationException(
                                                        "bringIntoView call interrupted by a newer, non-overlapping call",
                                                    )
                                                var last = requests.u - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (requests.s[index] as w.h_2).b.D(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // If no entry in the whole queue matches, the new entry goes to
                                // index 0, the end where the walk finishes.
                                if (!inserted) {
                                    requests.a(0, bringRequest)
                                }
                                // B0 is called only while O is false, and only after the entry is
                                // already in the queue.
                                if (!responder.O) {
                                    responder.B0()
                                }
                            }
                            // Any result from r() that is not COROUTINE_SUSPENDED is replaced with
                            // Unit, so this body returns either Unit or COROUTINE_SUSPENDED.
                            pending = continuation.r()
                            if (pending !== COROUTINE_SUSPENDED) {
                                pending = outcome
                            }
                        } else {
                            pending = outcome
                        }
                        if (pending === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // In case 10, `$p2` is a holder shared with the caller, and its s field keeps the last
            // PTZ request across ticks and resumes. Each pass reads one value through xe.l_2.a
            // from controller.requests.j(), replaces s when that value is non-null, and sends
            // whatever s holds. Example: a request received on the first tick, with nothing after
            // it, is sent again on every later tick until a newer one arrives.
            10 -> {
                val latest = `$p2` as bc.w_2
                val controller = `$p1` as PtzController
                val scope: ve.z_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        scope = scope_0 as ve.z_2
                    }

                    1 -> {
                        scope = scope_0 as ve.z_2
                        `$result`.getOrThrow()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Resends the most recent PTZ request every 250 ms while the scope is active.
                while (ve.b0_2.t(scope)) {
                    // A null leaves s unchanged. The two toString calls only evaluate the
                    // request's fields, and their results are not kept.
                    val received = xe.l_2.a(controller.requests.j()) as PtzRequest?
                    if (received != null) {
                        latest.s = received
                        Objects.toString(received.command)
                        Objects.toString(received.parameters)
                    }
                    // A false from send only logs a warning, and the same request is tried again
                    // on the next pass.
                    val pending = latest.s as PtzRequest?
                    if (pending != null && !controller.send(pending)) {
                        PtzController.logger.warn(
                            "Failed to send PTZ request \"" + pending.command + "\" with parameters: \"" +
                                pending.parameters + "\"",
                        )
                    }
                    // The scope is put back in scope_0 because branch 1 reads it from there after
                    // the wait.
                    scope_0 = scope
                    label_0 = 1
                    if (ve.b0_2.i(250L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 11 calls b on the session's mutex first. It then flushes the session when a
            // client exists, or otherwise marks it pending. f(null) in the finally runs even when
            // flush throws.
            11 -> {
                val session: PtzSession
                val mutex: df.a_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        session = `$p2` as PtzSession
                        val lock = session.mutex
                        // The lock and the session are saved before b because both are needed
                        // after a resume, and `$p2` is not read again.
                        scope_0 = lock
                        `$p1` = session
                        label_0 = 1
                        if (lock.b(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        mutex = lock
                    }

                    1 -> {
                        session = `$p1` as PtzSession
                        mutex = scope_0 as df.d
                        `$result`.getOrThrow()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (session.client != null) {
                        PtzSession.flush(session)
                    } else {
                        session.pending = true
                    }
                } finally {
                    mutex.f(null)
                }
                return Unit
            }

            // Case 12 waits for source.a and writes its value into target.s. target is saved in
            // scope_0 because the resumed path reads it only from there.
            12 -> {
                val target: bc.w_2
                var value: Any?
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        target = `$p1` as bc.w_2
                        val source = `$p2` as h5.m_2
                        scope_0 = target
                        label_0 = 1
                        value = source.a(this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        target = scope_0 as bc.w_2
                        value = `$result`.getOrThrow()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                target.s = value
                return Unit
            }

            // Case 13 runs the block with the receiver and completes the target through X, with
            // either the value or a ve.t_2 built from the failure. A failure from the block,
            // whether thrown at once or delivered on resume, is caught here, so this body still
            // returns Unit.
            13 -> {
                val deferred: ve.q_2
                var value: Any? = null
                var failure: Throwable? = null
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as ve.z_2
                        val target = `$p1` as ve.r_2
                        val block = `$p2` as SuspendLambda
                        try {
                            // Saved before the call, since a resume reaches branch 1 with only
                            // scope_0 to find the target in.
                            scope_0 = target
                            label_0 = 1
                            value = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            failure = e
                        }
                        deferred = target
                    }

                    1 -> {
                        deferred = scope_0 as ve.q_2
                        try {
                            value = `$result`.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val job: ve.l1_2 = deferred as ve.r_2
                if (failure == null) {
                    job.X(value)
                } else {
                    job.X(ve.t_2(failure, false))
                }
                return Unit
            }

            // Case 14 waits for i0.o0.q on the manager and stores the value into the state. The
            // state is saved in scope_0 for the resumed path.
            14 -> {
                val state: t0.u0_2
                var value: Any?
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        state = `$p1` as t0.u0_2
                        val manager = `$p2` as m0.n0
                        scope_0 = state
                        label_0 = 1
                        value = i0.o0.q(manager, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        state = scope_0 as t0.u0_2
                        value = `$result`.getOrThrow()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                state.setValue(value)
                return Unit
            }

            // Case 15 collects a flow from t0.b_2.t over an m0.a0_2 built on `$p1`, using a
            // collector built from `$p2` and the receiver scope.
            15 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as ve.z_2
                        val flow = t0.b_2.t(m0.a0_2(`$p1` as t0.h2, 1))
                        val collector = e6.k_2(1, `$p2` as t.d, scope)
                        label_0 = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            16 -> {
                // Rebuilds the floating text toolbar for the current selection.
                val manager = `$p2` as m0.n0
                // Case 16 builds the actions for the current selection and shows or refreshes the
                // floating toolbar. It returns early, without touching the toolbar, when
                // manager.i() is false, or when manager.d exists and its q is false.
                val copyAction: m0.l0_2?
                val cutAction: m0.l0_2?
                val pasteAction: m0.l0_2?
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        if (!manager.i()) {
                            return Unit
                        }
                        val state = manager.d
                        if (state != null && !(state.q.getValue() as Boolean)) {
                            return Unit
                        }
                        copyAction = if (!o2.l0_2.b(manager.k().b)) m0.l0_2(manager, 1) else null
                        cutAction = if (!o2.l0_2.b(manager.k().b) && manager.h()) m0.l0_2(manager, 2) else null
                        if (!manager.h()) {
                            pasteAction = null
                        } else {
                            val clipboard = manager.h
                            if (clipboard == null) {
                                pasteAction = null
                            } else {
                                // Copy and cut are saved before the clip is read, so the resumed
                                // branch 1 can restore them.
                                scope_0 = copyAction
                                `$p1` = cutAction
                                label_0 = 1
                                val primaryClip = (clipboard as e2.h_2).a.a.getPrimaryClip()
                                val clip: Any? = if (primaryClip != null) e2.g1_2(primaryClip) else null
                                if (clip === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                pasteAction =
                                    if (clip != null && (clip as e2.g1_2).a.description.hasMimeType("text/*")) {
                                        m0.l0_2(manager, 3)
                                    } else {
                                        null
                                    }
                            }
                        }
                    }

                    // On the resumed path, copy and cut come back from their save slots, and paste
                    // is decided from the clip delivered in `$result`.
                    1 -> {
                        cutAction = `$p1` as m0.l0_2?
                        copyAction = scope_0 as m0.l0_2?
                        val clip = `$result`.getOrThrow() as e2.g1_2?
                        pasteAction =
                            if (clip != null && clip.a.description.hasMimeType("text/*")) {
                                m0.l0_2(manager, 3)
                            } else {
                                null
                            }
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Select-all appears when o2.l0_2.c of the selection differs from the text length.
                // Autofill needs h() and the same b check that hides copy.
                val selectAllAction =
                    if (o2.l0_2.c(manager.k().b) != manager.k().a.t.length) m0.l0_2(manager, 4) else null
                val autofillAction =
                    if (manager.h() && o2.l0_2.b(manager.k().b)) m0.l0_2(manager, 0) else null
                val toolbar = manager.j_2
                if (toolbar != null) {
                    val state = manager.d
                    // A state whose p is true is treated like no state, which gives the fixed
                    // rectangle l1.c_2.e.
                    val visibleState = if (state != null && !state.p) state else null
                    val rect: l1.c_2
                    if (visibleState != null) {
                        // The high 32 bits of the selection hold the start offset and the low 32
                        // bits the end. For example, (3L shl 32) or 7L gives start 3 and end 7.
                        val start = manager.b.v((manager.k().b shr 32).toInt())
                        val end = manager.b.v((manager.k().b and 0xffffffffL).toInt())
                        val startOffset = manager.d?.c()?.P(manager.j(true)) ?: 0L
                        val endOffset = manager.d?.c()?.P(manager.j(false)) ?: 0L
                        // Packs x = 0.0f into the high half and the line top into the low half,
                        // passes that to P, and reads the low half of the result back as a float.
                        // endTop builds the same packed value with the two halves written in the
                        // other order.
                        val startTop =
                            manager.d?.c()?.let { coordinates ->
                                val layout = visibleState.d()
                                val top = if (layout != null) layout.a.c(start).b else 0.0f
                                java.lang.Float.intBitsToFloat(
                                    (
                                        coordinates.P(
                                            (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                                                (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL),
                                        ) and 0xffffffffL
                                    ).toInt(),
                                )
                            } ?: 0.0f
                        val endTop =
                            manager.d?.c()?.let { coordinates ->
                                val layout = visibleState.d()
                                val top = if (layout != null) layout.a.c(end).b else 0.0f
                                val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                                java.lang.Float.intBitsToFloat(
                                    (
                                        coordinates.P(
                                            (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL) or
                                                (zeroBits shl 32),
                                        ) and 0xffffffffL
                                    ).toInt(),
                                )
                            } ?: 0.0f
                        // The packed positions keep x in the high 32 bits and y in the low 32 bits
                        // as float bits, so left and right are the min and max of the two x
                        // values.
                        val startXBits = (startOffset shr 32).toInt()
                        val startX = java.lang.Float.intBitsToFloat(startXBits)
                        val endXBits = (endOffset shr 32).toInt()
                        val left = Math.min(startX, java.lang.Float.intBitsToFloat(endXBits))
                        val right =
                            Math.max(java.lang.Float.intBitsToFloat(startXBits), java.lang.Float.intBitsToFloat(endXBits))
                        val top = Math.min(startTop, endTop)
                        val lowest =
                            Math.max(
                                java.lang.Float.intBitsToFloat((startOffset and 0xffffffffL).toInt()),
                                java.lang.Float.intBitsToFloat((endOffset and 0xffffffffL).toInt()),
                            )
                        // Bottom adds 25 times g.c() to the larger y. For example, y values of 80f
                        // and 100f with g.c() of 2 give 100 + 50 = 150f.
                        val bottom = visibleState.a.g.c() * 25 + lowest
                        rect = l1.c_2(left, top, right, bottom)
                    } else {
                        rect = l1.c_2.e
                    }
                    // All six fields are written before the action mode is started or refreshed,
                    // so both paths see the new rectangle and actions.
                    val textToolbar = toolbar as e2.v0_2
                    val callback = textToolbar.c
                    callback.u = rect
                    callback.v = copyAction
                    callback.x = cutAction
                    callback.w = pasteAction
                    callback.y = selectAllAction
                    callback.z = autofillAction
                    val actionMode = textToolbar.b
                    // With no mode yet, it records Shown and starts one with type 1, which is
                    // ActionMode.TYPE_FLOATING. Otherwise invalidate() reuses the existing mode
                    // instead of starting another.
                    if (actionMode == null) {
                        textToolbar.d = e2.i2_2.Shown
                        textToolbar.b = textToolbar.a.startActionMode(g2.a_2(callback), 1)
                        return Unit
                    }
                    actionMode.invalidate()
                }
                return Unit
            }

            // Case 17 finds the position of the item whose id equals selectedId, scrolls there
            // with a ScrollToItem run by ve.b0_2.F on ve.o1_2.t, and then calls `$p1`. A null
            // selectedId skips both steps; an id missing from the list skips only the scroll.
            // Example: ids a, b and c with c selected give index 2.
            17 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val listState = scope_0 as ListState
                        if (listState.selectedId != null) {
                            val iterator = listState.items.iterator()
                            var index = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1
                                    break
                                }
                                if ((iterator.next() as ListItem).id == listState.selectedId) {
                                    break
                                }
                                index++
                            }
                            if (index >= 0) {
                                val scrollTask = ScrollToItem(`$p2` as c0.e0_2, index, null, 0)
                                label_0 = 1
                                if (ve.b0_2.F(ve.o1_2.t, scrollTask, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            (`$p1` as Function0<*>).invoke()
                        }
                    }

                    1 -> {
                        `$result`.getOrThrow()
                        (`$p1` as Function0<*>).invoke()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 18 collects (`$p1` as y.i).a through ye.b0_2.k, using a collector built from
            // `$p2` and the scope. The first pass returns COROUTINE_SUSPENDED without checking k's
            // return, so Unit comes only from a resume into branch 1.
            18 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as ve.z_2
                        val source = (`$p1` as y.i).a
                        val collector = e6.k_2(3, `$p2` as p0.a_2, scope)
                        label_0 = 1
                        ye.b0_2.k(source, collector, this)
                    }

                    1 -> {
                        `$result`.getOrThrow()
                        outcome = Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Case 19 replaces the stored tenants with `$p1`, then reads the "tenants" table once
            // through a TenantFlow over a TenantQuery. Label 1 marks the wait in replaceAll and
            // label 2 the wait for the read.
            19 -> {
                val listener = `$p2` as ConnectionStatusListener?
                val cloudAccount = scope_0 as CloudAccount
                val store = cloudAccount.tenantStore
                var tenants: Any?
                if (label_0 == 2) {
                    tenants = `$result`.getOrThrow()
                } else {
                    if (label_0 == 0) {
                        `$result`.getOrThrow()
                        label_0 = 1
                        if (store.replaceAll(`$p1` as ArrayList<*>, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else if (label_0 == 1) {
                        `$result`.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    val dao = store.dao
                    val query = oh.j.l(dao.database, arrayOf("tenants"), TenantQuery(dao))
                    val flow = TenantFlow(query, 1)
                    label_0 = 2
                    tenants = ye.c0_2.i(flow, this)
                    if (tenants === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val list = tenants as List<*>
                // Exactly one tenant becomes the active tenant. With any other count, including
                // zero, the previous active tenant stays.
                if (list.size == 1) {
                    cloudAccount.activeTenant = nb.n_2.l0(list) as Tenant
                }
                // Only a CloudTenant is connected. If the active tenant is null or of another
                // type, a non-null listener gets onConnectionFailed; for example, two tenants
                // loaded with none active before lead to the failure callback.
                val tenant = cloudAccount.activeTenant
                if (tenant != null && tenant is CloudTenant) {
                    cloudAccount.connectTenant(tenant, listener)
                } else if (listener != null) {
                    listener.onConnectionFailed()
                }
                return Unit
            }

            // Case 20 runs the block with `$p1`, then calls ve.b0_2.g on the scope in `$p2` with a
            // new r0.a_2. A failure from the block is thrown by getOrThrow, so g is reached only
            // after success.
            20 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val block = scope_0 as Function2<Any?, Any?, Any?>
                        val argument = `$p1`
                        label_0 = 1
                        if (block.invoke(argument, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                ve.b0_2.g(`$p2` as ve.z_2, r0.a_2())
                return Unit
            }

            // Case 21 collects a flow from t0.b_2.t over `$p1`. Its collector gets a fresh bc.w_2,
            // the scope and the `$p2` function, so each run starts with a new holder.
            21 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as ve.z_2
                        val previous = bc.w_2()
                        val flow = t0.b_2.t(`$p1` as Function0<*>)
                        val collector = h5.i(previous, scope, `$p2` as Function2<*, *, *>, 2)
                        label_0 = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 22 calls the three-argument handler with `$p2`'s m and the event from scope_0,
            // reading m once before the call.
            22 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val event = scope_0 as r0.z_2
                        val handler = `$p1` as Function3<Any?, Any?, Any?, Any?>
                        val state = (`$p2` as r0.n_2).m
                        label_0 = 1
                        if (handler.invoke(state, event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 23 takes a Pair from scope_0 and passes both halves to the four-argument
            // handler, after `$p2`'s m.
            23 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val `$this$launch` = scope_0 as Pair<*, *>
                        val eventFlow = `$this$launch`.first
                        val state = `$this$launch`.second
                        val handler = `$p1` as Function4<Any?, Any?, Any?, Any?, Any?>
                        val currentState = (`$p2` as r0.n_2).m
                        label_0 = 1
                        if (handler.invoke(currentState, eventFlow, state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 24 collects a flow from t0.b_2.t over an s.p_2 built on the source. Its
            // collector holds the receiver, the source and `$p2`.
            24 -> {
                val source = `$p1` as t.v0_2
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as t0.i1_2
                        val flow = t0.b_2.t(s.p_2(source, 0))
                        val collector = h5.i(scope, source, `$p2` as t0.u0_2, 3)
                        label_0 = 1
                        if (flow.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // In case 25, an EmptyCoroutineContext means the block is collected here with a
            // collector built on the producer. Any other context runs a ScopedTask of code 29
            // through ve.b0_2.F with that context. Labels 1 and 2 mark these two waits, and both
            // only unwrap the result.
            25 -> {
                val producer = `$p2` as t0.i1_2
                val block = `$p1` as ye.h_2
                val `$this$withContext` = scope_0 as CoroutineContext
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        if (`$this$withContext` == EmptyCoroutineContext) {
                            val collector = s4.a_2(producer, 0)
                            label_0 = 1
                            if (block.a(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val task = ScopedTask(block, producer, null, 29)
                            label_0 = 2
                            if (ve.b0_2.F(`$this$withContext`, task, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1,
                    2,
                    -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 26 reduces the state's Int modulo the list size and calls onChange only when
            // the result differs from the index held in label_0. Example: a value of 7 with 3
            // items gives 1, so onChange runs unless the held index is 1. A null value does
            // nothing, and the list must not be empty, since % by zero throws ArithmeticException.
            26 -> {
                `$result`.getOrThrow()
                val value_0 = (scope_0 as t0.h2).getValue() as Int?
                if (value_0 != null) {
                    val listSize = (`$p1` as List<*>).size
                    val prevIndex = label_0
                    val onChange = `$p2` as Function1<Any?, Any?>
                    val index = value_0 % listSize
                    if (index != prevIndex) {
                        onChange.invoke(index)
                    }
                }
                return Unit
            }

            // Case 27 hands owner.g the scope, the state and this continuation, and returns
            // COROUTINE_SUSPENDED without looking at g's return. The body therefore ends only when
            // resumed into branch 1.
            27 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val scope = scope_0 as ve.z_2
                        val owner = `$p1` as t0.p1_2
                        val state = `$p2` as t0.r0_2
                        label_0 = 1
                        owner.g(scope, state, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        `$result`.getOrThrow()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Case 28 passes the interaction to interactions.a. Once that finishes without
            // failure, it calls a() on `$p2` when `$p2` is non-null.
            28 -> {
                when (label_0) {
                    0 -> {
                        `$result`.getOrThrow()
                        val interactions = scope_0 as y.i
                        val interaction = `$p1` as y.h_2
                        label_0 = 1
                        if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> `$result`.getOrThrow()

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (`$p2` as ve.o0?)?.a()
                return Unit
            }

            else -> {
                // The last branch, code 29 and any other code without a branch, sets the pressed
                // state to true and runs the block with the receiver. It sets the state back to
                // false on success or failure, rethrowing a failure. True is set only on first
                // entry, so a resume only clears it.
                val pressed = (`$p1` as w.n_2).d
                if (label_0 != 0 && label_0 != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (label_0 == 0) {
                    `$result`.getOrThrow()
                    val scope = scope_0 as w.b1_2
                    pressed.setValue(true)
                    try {
                        val block = `$p2` as Function2<Any?, Any?, Any?>
                        label_0 = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        pressed.setValue(false)
                        throw e
                    }
                } else {
                    try {
                        `$result`.getOrThrow()
                    } catch (e: Throwable) {
                        pressed.setValue(false)
                        throw e
                    }
                }
                pressed.setValue(false)
                return Unit
            }
        }
    }
}
