package net.rendadex.mobile.ui.accountlist

import animation.XPercentagePreDrawListener
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.Keep

/**
 * Adds property xPercentage for animating a layout relative to its height.
 *
 * Will alter translation X as the X Percentage varies.
 */
class AnimatableLinearLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    @JvmField
    var preDrawListener: XPercentagePreDrawListener? = null

    /**
     * Kept so the setter survives shrinking when looked up by name.
     */
    @Keep
    var xPercentage: Float = DEFAULT_X_PERCENTAGE.toFloat()
        set(value) {
            // Clamps the stored value to the range 0 to 1, so 1.4 is stored as 1 and -0.2 as 0.
            val capped = if (1f > value) value else 1f
            field = if (0f < capped) capped else 0f
            // Not laid out yet: defer applying the translation until the next pre-draw pass
            if (height == 0) {
                // Only one pre-draw listener is registered while the layout has no height, so
                // repeated sets before layout don't stack listeners.
                if (preDrawListener == null) {
                    preDrawListener = XPercentagePreDrawListener(this, value)
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
                return
            }
            // For example, 0.5 with a height of 200 gives a translation X of 100.
            translationX = value * height
        }

    companion object {
        const val DEFAULT_X_PERCENTAGE = 0
    }

}
