package app.callbacks

import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent

/**
 * Base of the search-options pages (the date/time picker and the event options), which the
 * search activity swaps by attach and detach; offers Koin lookups by class.
 */
open class BaseCalendarFragment : Fragment(), KoinComponent {
    /**
     * Looks up by Java class, for callers that cannot use reified types.
     */
    fun <T : Any> get(clazz: Class<T>): T = getKoin().get(clazz.kotlin)
}
