package app.data

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A colour resource read on first use through the view's context. */
fun View.colorHolder(colorRes: Int): Lazy<Int> = lazy { context.getColor(colorRes) }

/** Resource values of a fragment, read on first use (after it is attached). */
object ResourceDelegates {
    /**
     * Read on first use; reading it before the fragment is attached throws from requireContext.
     */
    @JvmStatic
    fun color(colorRes: Int, fragment: Fragment): Lazy<Int> = lazy { fragment.requireContext().getColor(colorRes) }
}

/** A fragment property whose value [loader] reads from the fragment's resources on each access. */
class ResourceDelegate<T>(private val loader: (Fragment, KProperty<*>) -> Any?) : ReadOnlyProperty<Fragment, T> {
    /**
     * The cast is unchecked, so a loader returning the wrong type fails where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = loader(thisRef, property) as T
}
