/*
 * Coroutine body that, once started with a scope, builds an x_2 from that scope and owner and
 * suspends in y0_2.b with the fixed index, 100 and the i value of the u_2 held in owner.e_3. The
 * label field drives its state machine: 0 performs the setup and may suspend, 1 resumes and
 * completes with Unit, and any other value reports a resume before invoke. create copies owner and
 * index into a fresh instance and stores its first argument as that instance's scope, and invoke
 * always goes through create before running invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lazy

import app.lazy.e0_2
import app.lazy.u_2
import app.lazy.x_2

import app.render.y0_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import app.thumbnails.b1_2

class ScrollSuspendLambda(
    @JvmField val owner: e0_2,
    @JvmField val index: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument must be a b1_2; any other type fails with ClassCastException before
        // the body starts.
        return (create(p1 as b1_2, p2 as Continuation<*>) as ScrollSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ScrollSuspendLambda(owner, index, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scrollScope = scope as b1_2
                val state = owner
                val scrollContext = x_2(0, scrollScope, state)
                val density = (state.e_3.getValue() as u_2).i
                // The label is set before the call, so a later resume lands in branch 1, where
                // getOrThrow rethrows any failure from y0_2.b.
                label = 1
                if (y0_2.b(scrollContext, index, 100, density, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
