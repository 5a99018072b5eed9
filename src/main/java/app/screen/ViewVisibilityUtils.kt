package app.screen

import android.content.res.Configuration
import androidx.fragment.app.Fragment

/** Screen-shape checks for fragments. */
object ViewVisibilityUtils {
    /** A phone-sized screen: smallest width under 600dp. */
    @JvmStatic
    fun isCompact(fragment: Fragment): Boolean = fragment.resources.configuration.smallestScreenWidthDp < 600

    /**
     * Only ORIENTATION_LANDSCAPE counts; portrait or undefined gives false.
     */
    @JvmStatic
    fun isLandscape(fragment: Fragment): Boolean =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
