/*
 * Shows a Compose date-time picker whose value lives in a ClockViewModel as a LocalDateTime, and
 * turns it back into a Calendar for the CalendarDialogFragment base. onViewCreated seeds the value
 * from the base's selectedCalendar, read as wall time in the system zone and capped at the view
 * model's start time. The first onResume after each view creation then re-expresses that wall time
 * in the repository's location zone.
 */
package app.eventsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import app.cameraui.CalendarDialogFragment
import app.layout.DateTimePicker

import common.Logger

import net.rendadex.mobile.databinding.DateTimePickerFragmentBinding

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar

internal class DateTimePickerFragment : CalendarDialogFragment() {
    private var binding: DateTimePickerFragmentBinding? = null

    private var zoneApplied = false

    val viewModel: ClockViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DateTimePickerFragmentBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(selectedCalendar.timeInMillis), ZoneId.systemDefault())
            this.time.value = time.coerceAtMost(startTime)
        }

        // Reset with each new view so that the next onResume converts the freshly seeded value
        // exactly once.
        zoneApplied = false

        val binding = binding!!

        with(binding.composeSearchTimepicker) {
            // Disposes the composition when the fragment's view lifecycle is destroyed, in step
            // with the binding being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DateTimePickerContent(this@DateTimePickerFragment) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Guards against converting twice, because a later resume would shift an already converted
        // time again. Example: with system zone UTC and location zone UTC+2, 10:00 becomes 12:00
        // on the first resume and would become 14:00 on the next without this check.
        if (zoneApplied) return
        zoneApplied = true
        val timeZone = repository.timeZoneUtil.locationZone
        viewModel.run {
            time.value = LocalDateTime.ofInstant(
                time.value.atZone(ZoneId.systemDefault()).toInstant(),
                timeZone.toZoneId()
            )
        }
    }

    override fun createCalendar(): Calendar {
        // The held wall time is in the settings zone (onResume), so it is read there.
        val instant = viewModel.time.value.atZone(timeZone.toZoneId()).toInstant()
        return Calendar.getInstance().apply {
            timeInMillis = instant.toEpochMilli()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment keeps no reference to a destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private val logger = Logger(DateTimePickerFragment::class.java.simpleName, 0)
    }
}

/** The picker page: the view model's time, never later than the page's start time. */
@Composable
internal fun DateTimePickerContent(fragment: DateTimePickerFragment) {
    val viewModel = fragment.viewModel
    val time by viewModel.time.collectAsState()
    DateTimePicker(time, { viewModel.time.value = it.coerceAtMost(viewModel.startTime) }, viewModel.startTime)
}
