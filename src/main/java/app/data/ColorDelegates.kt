package app.data

import androidx.fragment.app.Fragment

/** Colour resources read as delegated properties of a fragment. */
object ColorDelegates {
    /** The colour [res] in the fragment's context, read on first use. */
    fun color(res: Int, fragment: Fragment): Lazy<Int> = lazy { fragment.requireContext().getColor(res) }
}
