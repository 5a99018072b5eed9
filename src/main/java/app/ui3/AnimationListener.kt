/*
 * Applies each animation frame to one of three targets chosen by kind. Kind 0 sets an alpha from a
 * Float value, kind 1 sets a button's text color from an Int value, and any other kind invalidates
 * a parent view.
 */
package app.ui3

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button

import app.cameraui.VideoPlayerFragment
import app.notification.TaggedHolder

class AnimationListener (val target: Any?, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Builds a kind-2 listener around the holder.
     */
    constructor(leak: TaggedHolder, view: View)  : this(leak, 2)

    override fun onAnimationUpdate(animator: ValueAnimator)
    {
        when (kind)
        {
            0 -> {
                val view = (target as i9.k_2)
                return view.d.setAlpha(animator.animatedValue as Float)
            }
            1 -> {
                val owner = (target as VideoPlayerFragment)

                // binding!! throws NullPointerException if a frame arrives while binding is null.
                return (owner.binding!!.button as Button).setTextColor(animator.animatedValue as Int)
            }
            else -> {
                val view = ((target as TaggedHolder).value as h.a0_2).d.parent
                return (view as View).invalidate()
            }
        }
    }
}
