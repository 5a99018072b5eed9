/*
 * A LinearLayout that takes touch events away from its children once an extra pointer has stayed
 * down for delayTimeMs, calls callback, and stops intercepting delayTimeMs later. The timer is
 * cancelled when an extra pointer lifts or the gesture is cancelled, and each new first touch
 * resets interception.
 */
package net.rendadex.mobile.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchInterceptLinearLayout(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private var intercepting = false

    var delayTimeMs = 5000L

    var callback: () -> Unit = {}

    private val long: Runnable = Runnable {
        intercepting = true
        handler.postDelayed({ intercepting = false }, delayTimeMs)
        callback()
    }

    /**
     * Returns the current flag after the when; only ACTION_DOWN writes false, and the others only
     * schedule or cancel the long runnable.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        intercepting = ev?.actionMasked.let {
            when (it) {
                MotionEvent.ACTION_DOWN -> intercepting = false
                MotionEvent.ACTION_POINTER_DOWN -> handler.postDelayed(long, delayTimeMs)
                MotionEvent.ACTION_MOVE -> Unit
                MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(long)
                MotionEvent.ACTION_POINTER_UP -> handler.removeCallbacks(long)
                else -> Unit
            }
            intercepting
        }
        return intercepting
    }
}
