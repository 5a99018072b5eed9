package theming

import android.view.View
import androidx.annotation.ColorRes

/** A view's colour resource, read from its context on first use. */
fun View.colorRes(@ColorRes id: Int): Lazy<Int> = lazy { context.getColor(id) }
