/*
 * Suspending job that acts on one animation object chosen by tag: 0 passes 1.0f to p.e, 1 sets o
 * to a3.j(0L) and calls g(0L) and f(false), 2 calls o.f, and 3 or any other tag calls p.f.
 */
package app.render

import kotlinx.coroutines.CoroutineScope

public class AnimationResetJob public constructor(
    @JvmField public val animation: e0.w_2,
    @JvmField public val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> animation.p.e(1.0f)
            1 -> {
                animation.o.e(a3.j(0L))
                animation.g(0L)
                animation.f(false)
            }
            2 -> animation.o.f()
            3 -> animation.p.f()
            else -> animation.p.f()
        }
    }
}
