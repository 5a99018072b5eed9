/*
 * Runs one of three resumable bodies, chosen by caseIndex, and keeps its progress in label, state
 * and extra so that a suspended run can pick up where it stopped. m builds a fresh instance
 * carrying the same creation data and stores the incoming value. j calls m and then starts the new
 * instance through o. o sends each resume to the body that matches caseIndex. Each body saves what
 * it needs into state or extra before any call that may suspend, and returns COROUTINE_SUSPENDED
 * when that call suspends.
 */
package app.chain

import java.util.concurrent.CancellationException

// Three coroutine bodies share this class; caseIndex picks the one to run.
class ChainContinuation : sb.h_2, ac.n_2 {

    /**
     * Resume point: 0 means a fresh start, and each body sets it just before a call that may
     * suspend. A value the body does not know throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * In cases 0 and 1 this holds the scope receiver across suspensions; in case 2 it holds the
     * item just handed to the collector.
     */
    var state: Any? = null
    /**
     * Fixed at construction; the second constructor always sets it to 1.
     */
    val caseIndex: Int
    /**
     * Holds the Holder for case 0, the block for case 1 and the t2.l_2 item source for case 2.
     */
    val source: Any?
    var extra: Any? = null

    /**
     * Used for cases 0 and 2, and m passes the caseIndex through unchanged.
     */
    constructor(
        source: Any?,
        completion: qb.c_2?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.source = source
    }

    /**
     * Used for case 1: the context goes in extra and the block in source, where invokeCase1 and m
     * read them back.
     */
    constructor(
        context: qb.h_2,
        block: ac.n_2,
        completion: qb.c_2?
    ) : super(2, completion) {
        this.caseIndex = 1
        this.extra = context
        this.source = block
    }

    /**
     * Copies the creation data into a new instance whose label starts at 0. For cases 0 and 1 the
     * value goes into state and is later read as the scope; for case 2 it goes into extra and is
     * later read as the collector, so m(collector, c) yields an instance with extra = collector.
     */
    override fun m(value: Any?, completion: qb.c_2?): qb.c_2 {
        return when (caseIndex) {
            0 -> {
                val result = ChainContinuation(source as Holder, completion, 0)
                result.state = value
                result
            }
            1 -> {
                val result = ChainContinuation(extra as qb.h_2, source as ac.n_2, completion)
                result.state = value
                result
            }
            else -> {
                val result = ChainContinuation(source as t2.l_2, completion, 2)
                result.extra = value
                result
            }
        }
    }

    /**
     * The receiver must be an x1.b0_2 for cases 0 and 1, or a re.j otherwise, or the cast throws
     * ClassCastException; the new instance then runs with mb.a0_2.a as its first result.
     */
    override fun j(receiver: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            0 -> (m(receiver as x1.b0_2, completion as qb.c_2?) as ChainContinuation).o(mb.a0_2.a)
            1 -> (m(receiver as x1.b0_2, completion as qb.c_2?) as ChainContinuation).o(mb.a0_2.a)
            else -> (m(receiver as re.j, completion as qb.c_2?) as ChainContinuation).o(mb.a0_2.a)
        }
    }

    override fun o(result: Any?): Any? {
        return when (caseIndex) {
            0 -> invokeCase0(result)
            1 -> invokeCase1(result)
            else -> invokeCase2(result)
        }
    }

    // Reports the press after the first down, then reads Main pass events until that pointer is no longer pressed.
    private fun invokeCase0(result: Any?): Any? {
        val holder = source as Holder
        val suspended = rb.a_2.COROUTINE_SUSPENDED
        var outcome: Any? = result
        val scope: x1.b0_2
        val down: x1.s_2
        var eventReceived: Boolean

        // Label 2 means the body resumed after waiting for an event, so down and scope come back
        // from extra and state, and the loop checks outcome right away.
        if (label == 2) {
            down = extra as x1.s_2
            scope = state as x1.b0_2
            e.g_2.J(outcome)
            eventReceived = true
        } else {
            if (label == 0) {
                e.g_2.J(outcome)
                // The scope is written back into state so that a resume at label 1 can restore it.
                scope = state as x1.b0_2
                state = scope
                label = 1
                outcome = w.a2_2.b(scope, this, 2)
                if (outcome === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                scope = state as x1.b0_2
                e.g_2.J(outcome)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // At this point outcome is the first down change, so onPress runs once per run, before
            // any event is checked.
            down = outcome as x1.s_2
            holder.onPress()
            eventReceived = false
        }

        while (true) {
            if (eventReceived) {
                // The pointer counts as held only if some change matches down by x1.r_2.d on field
                // a and has d set. An empty list, or a list where no change matches, leads to
                // onRelease and the end of the run.
                val changes = (outcome as x1.k_2).a as List<*>
                var stillPressed = false
                var index = 0
                while (index < changes.size) {
                    val change = changes[index] as x1.s_2
                    if (x1.r_2.d(change.a, down.a) && change.d) {
                        stillPressed = true
                        break
                    }
                    index++
                }
                if (!stillPressed) {
                    holder.onRelease()
                    return mb.a0_2.a
                }
            }

            // Scope and down are saved before the wait so that a resume at label 2 can restore
            // them.
            state = scope
            extra = down
            label = 2
            outcome = scope.a(x1.l_2.Main, this)
            if (outcome === suspended) {
                return suspended
            }
            eventReceived = true
        }
    }

    // Runs the block again and again while the context is active, waiting with the Final pass after each run;
    // a cancellation is swallowed only while the context is still active.
    private fun invokeCase1(result: Any?): Any? {
        val context = extra as qb.h_2
        val suspended = rb.a_2.COROUTINE_SUSPENDED
        val scope: x1.b0_2
        var cause: CancellationException? = null
        // 0: run finished, 1: run cancelled, 2: start the next run, 3: wait after the block
        var step: Int

        // Label 1 resumes after the block and goes on to the wait, or to step 1 on cancellation.
        // Label 2 resumes after the wait that follows a run. Label 3 resumes after the wait that
        // follows a cancellation. Label 0 starts a run straight away.
        when (label) {
            0 -> {
                e.g_2.J(result)
                scope = state as x1.b0_2
                step = 2
            }
            1 -> {
                scope = state as x1.b0_2
                step = try {
                    e.g_2.J(result)
                    3
                } catch (cancellation: CancellationException) {
                    cause = cancellation
                    1
                }
            }
            2 -> {
                scope = state as x1.b0_2
                step = try {
                    e.g_2.J(result)
                    0
                } catch (cancellation: CancellationException) {
                    cause = cancellation
                    1
                }
            }
            3 -> {
                scope = state as x1.b0_2
                e.g_2.J(result)
                step = 0
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            when (step) {
                0 -> step = 2
                1 -> {
                    // Once the context is inactive, the saved cancellation is rethrown. Otherwise
                    // the body waits with the Final pass and then tries the block again.
                    if (!ve.b0_2.s(context)) {
                        throw cause!!
                    }
                    state = scope
                    label = 3
                    if (w.n1_2.a(scope, x1.l_2.Final, this) === suspended) {
                        return suspended
                    }
                    step = 0
                }
                2 -> {
                    // The loop ends normally only here, when the context is no longer active
                    // before a run starts.
                    if (!ve.b0_2.s(context)) {
                        return mb.a0_2.a
                    }
                    // Only a CancellationException is caught; any other exception from the block
                    // leaves the body.
                    val outcome = try {
                        state = scope
                        label = 1
                        (source as ac.n_2).j(scope, this)
                    } catch (cancellation: CancellationException) {
                        cause = cancellation
                        step = 1
                        continue
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    step = 3
                }
                else -> {
                    // A normal pass goes step 2, then 3, then 0, then 2 again, for as long as the
                    // block and the wait finish without suspending and the context stays active.
                    try {
                        state = scope
                        label = 2
                        if (w.n1_2.a(scope, x1.l_2.Final, this) === suspended) {
                            return suspended
                        }
                        step = 0
                    } catch (cancellation: CancellationException) {
                        cause = cancellation
                        step = 1
                    }
                }
            }
        }
    }

    // Hands the next item of the source to the collector; stops once the source yields null.
    private fun invokeCase2(result: Any?): Any? {
        val collector: re.j

        when (label) {
            0 -> {
                e.g_2.J(result)
                // A fresh start takes the collector that m stored in extra.
                collector = extra as re.j
            }
            1 -> {
                val item = state
                collector = extra as re.j
                e.g_2.J(result)
                if (item == null) {
                    return mb.a0_2.a
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            // The loop ends once the source returns null. For example, if it yields A, then B,
            // then null, collector.b runs twice and the body returns mb.a0_2.a.
            val next = (source as t2.l_2).a() ?: return mb.a0_2.a
            // The collector and the item are saved before the emit so that a resume at label 1 can
            // restore them.
            extra = collector
            state = next
            label = 1
            // When the emit suspends, label 1 picks the work up again when it resumes; otherwise
            // the next item is handed over straight away.
            if (collector.b(next, this) === rb.a_2.COROUTINE_SUSPENDED) {
                return rb.a_2.COROUTINE_SUSPENDED
            }
        }
    }
}
