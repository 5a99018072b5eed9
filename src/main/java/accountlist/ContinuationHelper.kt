package accountlist

import c0.e0_2
import app.render.c1_2

object ContinuationHelper {
    suspend fun runFirst(continuation: e0_2, value: Int) {
        e0_2.f(continuation, value)
    }

    // Moves only while idle and not already at the requested index.
    suspend fun runSecond(continuation: e0_2, value: Int) {
        val scrollState = continuation.h
        // While scrollState.c() is true nothing is done, so a requested index is dropped rather
        // than queued.
        if (!scrollState.c()) {
            val currentIndex = continuation.d.b.f()
            if (currentIndex != value) {
                e0_2.j(continuation, value)
            }
        }
    }

    suspend fun runThird(continuation: c1_2, value: Int) {
        val collector = continuation.H
        collector.c(value)
    }
}
