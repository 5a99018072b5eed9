package app.task

import android.view.View
import android.view.ViewGroup

/** View lookup for the hand-written bindings (also called as task.ViewFinder, support.ViewLookup). */
object ViewBinder {
    /** The first view with [id] among the children of [rootView], searched depth first; null if none. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        // A plain View has no children, so the result is null even if its own id matches.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById matches the child itself before its descendants; rootView's own id is
            // never matched.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
