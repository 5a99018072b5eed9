/*
 * Runs one of many small coroutine bodies inside a single SuspendLambda, picking the body by
 * lambdaId and driving it as a resumable state machine in invokeSuspend. invoke first asks create
 * for a fresh instance carrying the same lambdaId and captured receiver, then starts that copy
 * with a Unit result. Each body stores the label it expects next in state before it makes a
 * suspending call, so a later resume with that label continues after the call; any other label
 * throws IllegalStateException. capturedArg holds the receiver that most bodies cast to their own
 * type, while body 14 keeps its coroutine scope there and body 18 keeps a message resource in
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import android.widget.Magnifier
import android.widget.Toast
import androidx.lifecycle.s_2
import androidx.work.CoroutineWorker
import browse.BrowseEvents
import browse.BrowseScreen
import com.google.android.gms.internal.measurement.e6_2
import com.google.android.gms.internal.measurement.y4_2
import device.DatabaseBlock
import device.DeviceInfo
import export.ExportMonitor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.ui.player.ExportActivity
import net.rendadex.mobile.ui.player.ExportOptionsActivity
import net.rendadex.mobile.ui.search.SearchOptionsActivity
import recorded.RecordedSource
import refresh.Refresher
import screen.ScreenModel
import sync.SyncJob

/**
 * Acts as a two-argument function of a CoroutineScope and a Continuation, so every instance is
 * built with arity 2 except through the arity constructor, whose only call here also passes 2.
 */
internal class SwitchingSuspendLambda : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Selects which of the merged lambda bodies this instance runs.
     */
    val lambdaId: Int

    // Captured receiver of the selected lambda
    var capturedArg: Any? = null

    /**
     * Label of the coroutine state machine; lambda 18 keeps its message resource here instead.
     */
    var state = 0


    /**
     * Used by create for every id except 14 and 18, so a copy keeps the receiver and id of the
     * instance it was made from; state starts at 0.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, lambdaId: Int) : super(2, completion) {
        this.lambdaId = lambdaId
        this.capturedArg = receiver
    }

    /**
     * Leaves capturedArg null; for id 14, create sets it to the scope passed to invoke right after
     * construction, and the body casts it to CoroutineScope.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.lambdaId = 14
    }

    /**
     * Puts the message resource into state, so body 18 never treats state as a label and runs
     * straight through.
     */
    constructor(messageRes: Int, completion: Continuation<Any?>?, host: ScreenModel) : super(2, completion) {
        this.lambdaId = 18
        this.capturedArg = host
        this.state = messageRes
    }

    /**
     * Runs the body on a fresh copy, never on this instance. For ids 5, 13 and 17 the caller
     * always sees COROUTINE_SUSPENDED, and for id 18 always Unit; any other id returns whatever
     * the body returns, which may be COROUTINE_SUSPENDED or a final value.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as SwitchingSuspendLambda
        return when (lambdaId) {
            5, 13, 17 -> {
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            18 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Only id 14 takes the value argument, which invoke fills with its scope; every other id
     * ignores value and copies capturedArg, and id 18 also copies the resource from state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (lambdaId) {
            14 -> {
                SwitchingSuspendLambda(2, completion as Continuation<Any?>).apply { capturedArg = value }
            }
            18 -> {
                SwitchingSuspendLambda(state, completion as Continuation<Any?>, capturedArg as ScreenModel)
            }
            else -> {
                SwitchingSuspendLambda(capturedArg, completion as Continuation<Any?>, lambdaId)
            }
        }
    }

    /**
     * In every labelled branch, result.getOrThrow() rethrows the failure of the call that was
     * awaited, so an exception from a suspended callee surfaces inside the body rather than being
     * lost.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (lambdaId) {
            // Returns what task.c gives back: either COROUTINE_SUSPENDED or its value. When
            // resumed with label 1, the value passed to resume becomes the body's result.
            0 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val task = (capturedArg as a5.d).a
                    state = 1
                    task.c(this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            1 -> {
                val device = capturedArg as DeviceInfo
                val resolved: Any?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        state = 1
                        // Hands Dispatchers.IO and a block built from the device to ve.b0_2.F.
                        resolved = ve.b0_2.F(Dispatchers.IO, s_2(device, null, 4), this)
                        if (resolved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> resolved = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Fallback order: resolved string, then the current displayName, then name. For
                // example, a null result with displayName null and name "Tablet" stores "Tablet",
                // while a null result keeps any existing displayName.
                device.displayName = resolved as String? ?: device.displayName ?: device.name
                return Unit
            }
            // Returns the value of hi.c_2.J, called with the shared HTTP client and the captured
            // request, either directly or later through the label-1 resume.
            2 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val client = HttpClientFactory.getClient()
                    val request = capturedArg as z9.o_2
                    state = 1
                    hi.c_2.J(client, request, this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Ids 3 and 4 follow the same pattern: they run one call on the receiver, drop its
            // value and finish with Unit.
            3 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val task = capturedArg as f5.g_2
                    state = 1
                    if (task.a(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            4 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val task = capturedArg as f5.l0_2
                    state = 1
                    if (task.f(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the session's progress flow with a collector built from the monitor;
            // nothing is returned from label 0 except COROUTINE_SUSPENDED.
            5 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val monitor = capturedArg as ExportMonitor
                    val progress = monitor.session.progress
                    val collector = e2.u2_2(monitor, 1)
                    state = 1
                    // Collecting a state flow never completes normally
                    (progress.s as ye.l0_2).a(collector, this)
                    COROUTINE_SUSPENDED
                }
                1 -> {
                    result.getOrThrow()
                    // If collection ever resumes normally, this throws e6_2(0), so the body never
                    // yields a value.
                    throw e6_2(0)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Awaits deferred.p and returns its value unchanged.
            6 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val deferred = capturedArg as ve.r_2
                    state = 1
                    deferred.p(this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Wraps the owner in a block and passes it to ve.b0_2.h, returning Unit once that call
            // completes.
            7 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val owner = capturedArg as k0.g_2
                    state = 1
                    if (ve.b0_2.h(s_2(owner, null, 8), this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Combines the items flow with an action built from the screen and runs the result to
            // completion with ze.r_2.s as the collector, which is the same argument body 22
            // passes.
            8 -> {
                val screen = capturedArg as BrowseScreen
                return when (state) {
                    0 -> {
                        result.getOrThrow()
                        val items = screen.viewModel.items
                        val action = s_2(screen, null, 10)
                        state = 1
                        // Latest-value collection: each new item cancels the running action
                        val latest = bh.d(action, null)
                        val collected = ye.c0_2.d(
                            ze.j(latest, items, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                            0
                        ).a(ze.r_2.s, this)
                        if (collected === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Runs the sync job and discards its result.
            9 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val job = capturedArg as SyncJob
                    state = 1
                    if (job.run(this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Makes two database calls in sequence: first against the entry store's database with
            // DatabaseBlock(23), then against the state store's with DatabaseBlock(18). Label 1
            // means the first call finished and falls through to the second; label 2 means both
            // are done.
            10 -> {
                val account = capturedArg as CloudAccount
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val entries = account.entryStore
                        state = 1
                        val cleared = e.g_2.D(entries.dao.db, false, true, DatabaseBlock(23), this)
                        if (cleared === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached either after the first call finished without suspending or after a
                // label-1 resume, so the second call never starts before the first completes.
                val states = account.stateStore
                state = 2
                val cleared = e.g_2.D(states.dao.db, false, true, DatabaseBlock(18), this)
                return if (cleared === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            // Builds three new bc.u_2 values and the owner into one collector, then collects the
            // owner's G.a flow with it.
            11 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val first = bc.u_2()
                    val second = bc.u_2()
                    val third = bc.u_2()
                    val owner = capturedArg as u.t_2
                    val flow = owner.G.a
                    val collector = f5.e0_2(first, second, third, owner, 3)
                    state = 1
                    // Collecting a shared flow never completes normally
                    ye.b0_2.k(flow, collector, this)
                    COROUTINE_SUSPENDED
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Calls y4_2.g with the owner and a null second argument, returning Unit when it
            // finishes.
            12 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val owner = capturedArg as u.x_2
                    state = 1
                    if (y4_2.g(owner, null, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Labels: 0 is the start, 1 means the body resumed after a receive from channel Q, and
            // 2 means it resumed after the wait that comes before a magnifier update. A label-2
            // resume updates the magnifier at once, then receives again, and after that goes back
            // to the wait-update-receive loop.
            13 -> {
                val node = capturedArg as u.h0_2
                // Computed before the label is handled, so a label-1 resume skips the first
                // receive and goes straight to the loop, which keeps the order wait, update,
                // receive.
                val resumedFromReceive = state == 1
                when (state) {
                    0 -> result.getOrThrow()
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        val magnifier = node.L
                        if (magnifier != null) {
                            (magnifier.t_3 as Magnifier).update()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On label 0 or 2, receives from Q once before entering the loop; with no channel
                // it moves straight on.
                if (!resumedFromReceive) {
                    val channel = node.Q
                    if (channel != null) {
                        state = 1
                        if (channel.d(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                // Refresh the magnifier on every frame and every update signal until cancelled
                while (true) {
                    // The wait and update run only while node.L is set; L is read again after the
                    // wait because it may change while the body is suspended.
                    if (node.L != null) {
                        state = 2
                        // Waits on the element taken from this coroutine's context with
                        // d1.o_2(u.l_2.v, 4); if it suspends, the loop breaks and the body returns
                        // COROUTINE_SUSPENDED, and the label-2 resume performs the update.
                        if (t0.b_2.m(context).m(d1.o_2(u.l_2.v, 4), this) === COROUTINE_SUSPENDED) {
                            break
                        }
                        val magnifier = node.L
                        if (magnifier != null) {
                            (magnifier.t_3 as Magnifier).update()
                        }
                    }
                    val channel = node.Q
                    if (channel != null) {
                        state = 1
                        if (channel.d(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // Reached only by breaking out of the loop, so this body never returns a final
                // value.
                return COROUTINE_SUSPENDED
            }
            // Repeats one suspending call for as long as the scope is active, and returns Unit
            // once the scope is no longer active, which can happen before the first call.
            14 -> {
                val scope: CoroutineScope
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        scope = capturedArg as CoroutineScope
                    }
                    1 -> {
                        scope = capturedArg as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (scope.coroutineContext.isActive) {
                    // Stores the scope again before each suspension so that a label-1 resume can
                    // read it back from capturedArg.
                    capturedArg = scope
                    state = 1
                    // Calls the context element with w.e_2.w_3; each suspension returns here, and
                    // a call that completes at once loops straight back to the isActive check.
                    if (t0.b_2.m(context).m(w.e_2.w_3, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Passes the receiver's e_3 field through u.a_2 to ve.b0_2.h and returns that call's
            // value.
            15 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val channel = (capturedArg as w.w0_2).e_3
                    state = 1
                    ve.b0_2.h(u.a_2(channel, null, 3), this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Exports only when the resolved source is a RecordedSource; any other source,
            // including null, ends the body with Unit and no export.
            16 -> {
                val activity = capturedArg as ExportActivity
                return when (state) {
                    0 -> {
                        result.getOrThrow()
                        val source = activity.sourceResolver.value.resolve(activity)
                        val recorded = source as? RecordedSource
                        // The nine settings are read from the activity at this moment and passed
                        // in this exact order, so a change made after this point does not affect
                        // the running export.
                        if (recorded != null) {
                            val exporter = activity.exporter.value
                            val segments = activity.segments.value
                            val positionMs = activity.positionMs.value
                            val formatIndex = activity.formatIndex.value
                            val title = activity.title
                            val desc = activity.desc
                            val qualityIndex = activity.qualityIndex.value
                            val fileName = activity.fileName.value
                            val includeAudio = activity.includeAudio.value
                            state = 1
                            if (exporter.export(
                                    recorded, segments, positionMs, formatIndex, title, desc,
                                    qualityIndex, fileName, includeAudio, this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Works like body 5, but collects the options view model's uiState with collector
            // variant 5 built from the activity.
            17 -> {
                val activity = capturedArg as ExportOptionsActivity
                return when (state) {
                    0 -> {
                        result.getOrThrow()
                        val uiState = activity.viewModel.uiState
                        val collector = e2.u2_2(activity, 5)
                        state = 1
                        // Collecting a state flow never completes normally
                        (uiState.s as ye.l0_2).a(collector, this)
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw e6_2(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Has no labels: it shows a short toast using the screen model's context and the
            // resource held in state, then returns Unit in the same call.
            18 -> {
                result.getOrThrow()
                // state holds the string resource of the message here
                Toast.makeText((capturedArg as ScreenModel).requireContext(), state, Toast.LENGTH_SHORT).show()
                return Unit
            }
            19 -> {
                val node = capturedArg as x1.c0_2
                return when (state) {
                    0 -> {
                        result.getOrThrow()
                        val handler = node.I
                        state = 2
                        if (handler.invoke(node, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                    }
                    1, 2 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls the static Refresher.refresh with the captured refresher and returns Unit once
            // it finishes.
            20 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val refresher = capturedArg as Refresher
                    state = 1
                    if (Refresher.refresh(refresher, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Loads the search options through the static SearchOptionsActivity.loadOptions and
            // drops its result.
            21 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val activity = capturedArg as SearchOptionsActivity
                    state = 1
                    if (SearchOptionsActivity.loadOptions(activity, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Collects the browse events with ze.r_2.s, the same argument body 8 uses, and returns
            // Unit when that call completes.
            22 -> return when (state) {
                0 -> {
                    result.getOrThrow()
                    val events = capturedArg as BrowseEvents
                    state = 1
                    if (events.a(ze.r_2.s, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
                }
                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> return when (state) {
                // Handles every id not matched above, including negative ids and ids above 22, by
                // treating the receiver as a CoroutineWorker and returning the value of its b
                // call.
                0 -> {
                    result.getOrThrow()
                    val worker = capturedArg as CoroutineWorker
                    state = 1
                    worker.b(this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
