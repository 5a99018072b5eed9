/*
 * Runs a fling along the scroll axis and writes the result back into a shared LongRef. create
 * makes a fresh job that carries the receiver scope, and invoke runs that copy, so the template
 * job's input is never set. invokeSuspend reads one axis component of distance, passes it through
 * the owner's reverseIfNeeded and flings with it. applyOffset then stores the fling result in item
 * with the other axis set to zero.
 */
package app.thumbnails

import refs.LongRef
import scrolling.ScrollAction
import units.Velocity

class OffsetAnimationJob(
    val owner: ScrollingLogic,
    val item: LongRef,
    val distance: Long
) {
    var input: Any? = null

    fun create(receiver: Any?): OffsetAnimationJob {
        val job = OffsetAnimationJob(owner, item, distance)
        job.input = receiver
        return job
    }

    suspend fun invoke(receiver: Any?) = create(receiver).invokeSuspend()

    suspend fun invokeSuspend() {
        // input is only set by create, so calling invokeSuspend on a job not made that way fails
        // this cast on null.
        val scope = input as NestedScrollScope
        val currentOwner = owner
        val flingBehavior = currentOwner.flingBehavior
        val currentItem = item
        // The ref's value is read before the fling, and this pre-fling value is the base that
        // applyOffset copies from.
        val position = currentItem.element
        val afterOffset = currentOwner.orientation
        val delta = distance
        // For a horizontal owner only the x component of distance is used, and y is dropped; for a
        // vertical owner the reverse holds.
        val startingOffsetValue = currentOwner.reverseIfNeeded(
            if (afterOffset == Orientation.Horizontal) {
                Velocity.getX(delta)
            } else {
                Velocity.getY(delta)
            }
        )
        val anim = flingBehavior.performFling(ScrollAction(1, currentOwner, scope), startingOffsetValue)
        // The fling result is taken as a Number and narrowed to Float below.
        applyOffset(currentOwner, currentItem, position, anim as Number)
    }

    // stores the fling result along the scroll axis only
    private fun applyOffset(
        logic: ScrollingLogic,
        ref: LongRef,
        start: Long,
        value: Number
    ) {
        val floatValue = value.toFloat()
        // The fling result passes through reverseIfNeeded again, as the fling input did.
        val startingOffset = logic.reverseIfNeeded(floatValue)
        ref.element = if (logic.orientation == Orientation.Horizontal) {
            Velocity.copy(start, startingOffset, 0.0f, 2)
        } else {
            Velocity.copy(start, 0.0f, startingOffset, 1)
        }
    }
}
