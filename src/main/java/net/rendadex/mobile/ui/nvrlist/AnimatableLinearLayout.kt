package net.rendadex.mobile.ui.nvrlist

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.Keep

class AnimatableLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    @Keep
    var xPercentage: Float = 0f

    /**
     * The value is clamped to 0..1 before use, e.g. 1.4 becomes 1.0.
     */
    @Suppress("UNUSED")
    set(value) {
        // Coerce the percentage range amid 0.0-1.0.
        field = value.coerceAtMost(1f).coerceAtLeast(0f)

        // If this linearLayout's height is 0, we have to wait for the height to be defined.
        if (height == 0) {
            // Only one pending listener is registered; later sets before layout do not add
            // another, and the first listener's value is the one applied.
            if (preDrawListener == null) {
                preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself before re-applying the value, so it fires
                        // once; by then height is normally non-zero and the value takes effect.
                        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                        xPercentage = value
                        return true
                    }
                }
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
            return
        }

        // We can perform the animation now.
        translationX = height * field
    }
}
