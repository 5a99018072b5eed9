/*
 * Suspending job that calls t.e_2.f on the owner's t_3 with 0.0f and the value of t.e_2.l(1,
 * 0.5f). Both tag branches make the same call.
 */
package app.render

import kotlinx.coroutines.CoroutineScope

public class PulseAnimationJob public constructor(
    @JvmField public val owner: a6.b_2,
    @JvmField public val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> {
                // If t_3 is not a t.k_2, this cast throws ClassCastException.
                val animationState = owner.t_3 as t.k_2
                t.e_2.f(animationState, 0.0f, t.e_2.l(1, 0.5f), true, null, 8)
            }
            else -> {
                val animationState = owner.t_3 as t.k_2
                t.e_2.f(animationState, 0.0f, t.e_2.l(1, 0.5f), true, null, 8)
            }
        }
    }
}
