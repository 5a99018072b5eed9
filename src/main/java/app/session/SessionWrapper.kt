/*
 * Wraps session behind the b0_2 and v_2 interfaces. Most calls pass straight through to session. d
 * goes to e, which runs a block inside a transaction of the kind that was asked for. The frame
 * i5.c_2 keeps this object and the database across a suspension of the block, and its field z
 * records where to resume. The steps always come in the same order: start the transaction, run the
 * block, call P, then h and B.
 */
package app.session

import ac.k_2
import ac.n_2

import com.google.android.gms.internal.measurement.e6_2

import f5.a0_2
import f5.b0_2

import h5.o_2
import h5.v_2

import sb.i

class SessionWrapper(@JvmField val session: i5.a_2) : b0_2, v_2 {

    override fun a(continuation: i): Any? {
        return session.s.B()
    }

    /**
     * The statement from g0 is closed by use even when the block throws, and the block's return
     * value becomes the result.
     */
    override fun c(sql: String, block: k_2, continuation: sb.c_2): Any? {
        return session.g0(sql).use { statement ->
            block.k(statement)
        }
    }

    override fun d(type: a0_2, block: n_2, continuation: i): Any? {
        return e(type, block, continuation)
    }

    // Opens a transaction of the given kind, runs the block and marks the transaction successful
    // only when the block completes; the transaction is ended on success and on failure.
    fun e(type: a0_2, block: n_2, continuation: sb.c_2): Any? {
        val frame: i5.c_2
        // An existing frame is reused only when the sign bit of z is set; clearing that bit leaves
        // the resume label. For example, z = Int.MIN_VALUE + 1 becomes 1, and the call takes the
        // resume branch.
        if (continuation is i5.c_2 && (continuation.z and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.z -= Int.MIN_VALUE
        } else {
            frame = i5.c_2(this, continuation)
        }
        var outcome = frame.x
        val suspended = rb.a_2.COROUTINE_SUSPENDED
        val database: q5.a_2

        when (frame.z) {
            0 -> {
                e.g_2.J(outcome)
                database = session.s
                database.B()
                // Ordinals 0, 1 and 2 choose z, S and i; any other ordinal throws e6_2(0).
                when (type.ordinal) {
                    0 -> database.z()
                    1 -> database.S()
                    2 -> database.i()
                    else -> throw e6_2(0)
                }
                try {
                    // This object and the database are saved in the frame before the block runs,
                    // so the resume branch can take the database from frame.w.
                    frame.v = this
                    frame.w = database
                    frame.z = 1
                    outcome = block.j(o_2(this, 1), frame)
                    // When the block suspends, the call returns without P or h; the z == 1 branch
                    // finishes both when the block resumes.
                    if (outcome === suspended) {
                        return suspended
                    }
                    database.P()
                } catch (error: Throwable) {
                    // On any Throwable, P is skipped, h and B still run, and the error is
                    // rethrown.
                    database.h()
                    database.B()
                    throw error
                }
            }
            1 -> {
                database = frame.w
                try {
                    e.g_2.J(outcome)
                    database.P()
                } catch (error: Throwable) {
                    database.h()
                    database.B()
                    throw error
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Both branches reach this point only after P succeeded; outcome is the block's result.
        database.h()
        database.B()
        return outcome
    }

    override fun b(): p5.a_2 = session
}
