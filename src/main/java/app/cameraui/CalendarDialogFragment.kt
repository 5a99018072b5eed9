/*
 * Keeps three calendars for a date-picker dialog, set to the location's time zone from the
 * repository: the selected time, the current time and a spare. onCreate fills them once, and
 * subclasses supply their own calendar through createCalendar.
 */
package app.cameraui

import android.os.Bundle
import app.callbacks.BaseCalendarFragment
import model.FilterState
import model.VideoSourceHolder
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

abstract class CalendarDialogFragment : BaseCalendarFragment() {
    lateinit var timeZone: TimeZone
    val repositoryProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get(VideoSourceHolder::class.java) }

    val selectedCalendar = GregorianCalendar()
    val nowCalendar = GregorianCalendar()
    val tempCalendar = GregorianCalendar()

    /**
     * Resolved from the activity's video source on every read, so it needs the fragment attached.
     */
    val repository: FilterState
        get() = repositoryProvider.value.requireVideoSource(this@CalendarDialogFragment.requireActivity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val now = Calendar.getInstance().timeInMillis
        // Saved state wins over the InitialTime argument; getLong gives 0 for a missing key, and 0
        // then means now.
        var initialTime = savedInstanceState?.getLong("selected_time") ?: arguments?.getLong("InitialTime") ?: 0L
        if (initialTime == 0L) initialTime = now
        timeZone = repository.timeZoneUtil.locationZone
        tempCalendar.timeZone = timeZone
        nowCalendar.timeZone = timeZone
        selectedCalendar.timeZone = timeZone
        // A time within the last five seconds counts as "now" and starts the picker one hour back
        selectedCalendar.timeInMillis = if (now - initialTime < TimeUnit.SECONDS.toMillis(5)) now - TimeUnit.HOURS.toMillis(1) else initialTime
        nowCalendar.timeInMillis = now
    }

    abstract fun createCalendar(): Calendar
    fun getCalendarMillis(): Long = createCalendar().timeInMillis
}
