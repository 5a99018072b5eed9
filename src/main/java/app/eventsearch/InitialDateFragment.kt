/*
 * Shows a Material 3 date picker dialog from a dialog fragment and hands the confirmed date to
 * [onDateSelected]. The first selection comes from the "initial_date" argument, or from the
 * current time when there are no arguments. InitialDateContent builds the dialog from the
 * fragment's fields and closes the fragment from every button and on dismissal.
 */
package app.eventsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment

import app.layout.PastDateValidator

import net.rendadex.mobile.R

class InitialDateFragment : DialogFragment() {
    @JvmField
    var onDateSelected: ((Long) -> Unit)? = null

    /**
     * Epoch milliseconds passed to the picker as its initially selected date.
     */
    var initialDate: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without the key yields 0, since Bundle.getLong falls back to 0.
        arguments?.let { bundle ->
            initialDate = bundle.getLong("initial_date")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view
            // lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                InitialDateContent(this@InitialDateFragment)
            }
        }
    }
}

/**
 * The date-only dialog: dates up to today; OK reports the picked date (UTC midnight ms), then
 * closes.
 */
@Composable
internal fun InitialDateContent(fragment: InitialDateFragment) {
    val state = rememberDatePickerState(initialSelectedDateMillis = fragment.initialDate, selectableDates = PastDateValidator.INSTANCE)
    // Confirming with no date selected skips the callback but still dismisses. Back or an outside
    // tap goes to onDismissRequest, which only dismisses.
    DatePickerDialog(
        onDismissRequest = { fragment.dismiss() },
        confirmButton = {
            Button(onClick = {
                state.selectedDateMillis?.let { fragment.onDateSelected?.invoke(it) }
                fragment.dismiss()
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(R.string.cancel)) } },
    ) {
        DatePicker(state = state, title = { Text(stringResource(R.string.select_a_date)) })
    }
}
