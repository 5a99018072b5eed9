/*
 * Sends a fling velocity through the nested scroll chain and returns the combined result. create
 * makes a fresh job that holds the packed velocity, and invoke runs that copy. invokeSuspend calls
 * dispatchPreFling first, then continueFrom runs the owner's own fling on what is left and calls
 * dispatchPostFling last.
 */
package app.thumbnails

import units.Velocity

class ScrollAnimationJob(
    val owner: ScrollingLogic
) {
    /**
     * This holds the packed Velocity given to create; the template job keeps 0.
     */
    var position: Long = 0L

    fun create(available: Any?): ScrollAnimationJob {
        val job = ScrollAnimationJob(owner)
        job.position = (available as Velocity).packedValue
        return job
    }

    suspend fun invoke(available: Any?): Any? = create(available).invokeSuspend()

    suspend fun invokeSuspend(): Velocity {
        val immediateDispatcher = owner.nestedScrollDispatcher
        val previousOffset = position
        // The original velocity is kept in previousOffset because continueFrom subtracts from it
        // twice.
        val firstResult = immediateDispatcher.dispatchPreFling(previousOffset)
        val delta = (firstResult as Velocity).packedValue
        return continueFrom(previousOffset, delta)
    }

    // runs the fling with what is left after pre-fling, then dispatches post-fling
    private suspend fun continueFrom(available: Long, delta: Long): Velocity {
        // Example: available 100 and pre-fling 20 give 80 for the fling; if the fling returns 50,
        // post-fling gets (30, 50); if it returns 10, the result is 100 - (50 - 10) = 60.
        var appliedDelta = Velocity.minus(available, delta)
        val consumedResult = owner.doFlingAnimation(appliedDelta)
        val consumed = (consumedResult as Velocity).packedValue
        appliedDelta = Velocity.minus(appliedDelta, consumed)
        val deferredResult = owner.nestedScrollDispatcher.dispatchPostFling(appliedDelta, consumed)
        val deferred = (deferredResult as Velocity).packedValue
        val totalConsumed = Velocity.minus(available, Velocity.minus(consumed, deferred))
        return Velocity(totalConsumed)
    }
}
