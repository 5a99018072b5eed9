package app.cameraui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import app.eventsearch.InitialDateFragment
import net.rendadex.mobile.R
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

/**
 * The date + time-with-seconds page of DateTimeDialogHolder (IncludeSeconds): a date button that
 * opens the date dialog, and hour/minute/second wheels. The pick never passes now.
 */
class PickerOwnerFragment : CalendarDialogFragment() {
    /** The picked day as UTC midnight ms, the date dialog's form. */
    @JvmField
    var selectedDate: Long = 0L

    /** The day the date dialog last reported. */
    @JvmField
    var pendingTime: Long = 0L

    private lateinit var dateButton: Button
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var secondPicker: NumberPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.picker_owner_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateButton = view.findViewById(R.id.picker_date_button)
        // Hours run 0..23, minutes and seconds 0..59. The same kind number goes to each wheel's
        // formatter and its listener.
        hourPicker = wheel(view, R.id.picker_hour, 23, 0)
        minutePicker = wheel(view, R.id.picker_minute, 59, 1)
        secondPicker = wheel(view, R.id.picker_second, 59, 2)
        dateButton.setOnClickListener {
            // The date dialog starts at the picked day; its day replaces ours, the time stays.
            val dialog = InitialDateFragment()
            dialog.onDateSelected = { date ->
                pendingTime = date
                applyTime(pendingTime)
                refresh()
            }
            // selectedDate is UTC midnight of the picked day, the form the dialog takes as
            // initial_date.
            dialog.arguments = Bundle().apply { putLong("initial_date", selectedDate) }
            dialog.show(parentFragmentManager, "ComposeDatePickerDialog")
        }
        refresh()
    }

    private fun wheel(view: View, id: Int, max: Int, kind: Int): NumberPicker =
        view.findViewById<NumberPicker>(id).apply {
            minValue = 0
            maxValue = max
            setFormatter(TwoDigitFormatter(kind))
            setOnValueChangedListener(PickerValueListener(this@PickerOwnerFragment, kind))
        }

    /** Sets the picked day from the date dialog's UTC midnight ms, keeping the time of day. */
    fun applyTime(date: Long) {
        // Read in UTC because the value is UTC midnight. Read in a zone west of UTC, that instant
        // falls on the previous day.
        val day = java.time.Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC).toLocalDate()
        // Calendar months run from 0, java.time months from 1.
        selectedCalendar.set(day.year, day.monthValue - 1, day.dayOfMonth)
    }

    /** A wheel moved: the wheels give the time of day. */
    fun refreshPicker() {
        selectedCalendar.set(Calendar.HOUR_OF_DAY, hourPicker.value)
        selectedCalendar.set(Calendar.MINUTE, minutePicker.value)
        selectedCalendar.set(Calendar.SECOND, secondPicker.value)
        refresh()
    }

    /** Holds the pick to now at the latest and shows it on the date button and the wheels. */
    fun refresh() {
        // Milliseconds are dropped, since the wheels only go down to seconds.
        selectedCalendar.set(Calendar.MILLISECOND, 0)
        // A future pick is clamped to now, so the shown day or time can move back.
        if (selectedCalendar.after(nowCalendar)) selectedCalendar.timeInMillis = nowCalendar.timeInMillis
        // Recomputed after the clamp, so the dialog opens on the day actually held.
        selectedDate = LocalDate.of(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH) + 1, selectedCalendar.get(Calendar.DAY_OF_MONTH))
            .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Formatted in the fragment's timeZone, not the device default.
        dateButton.text = DateFormat.getDateInstance(DateFormat.MEDIUM).apply { timeZone = this@PickerOwnerFragment.timeZone }
            .format(selectedCalendar.time)
        // NumberPicker's setValue does not notify the change listener, so this does not loop back
        // through refreshPicker.
        hourPicker.value = selectedCalendar.get(Calendar.HOUR_OF_DAY)
        minutePicker.value = selectedCalendar.get(Calendar.MINUTE)
        secondPicker.value = selectedCalendar.get(Calendar.SECOND)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as epoch ms under "selected_time".
        outState.putLong("selected_time", selectedCalendar.timeInMillis)
    }

    /**
     * Returns the live picked calendar itself, not a copy.
     */
    override fun createCalendar(): Calendar = selectedCalendar
}
