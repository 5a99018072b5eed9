/*
 * Compose pickers for event search. WheelPicker is a snapping three-row wheel that the other two
 * pickers each use several times. A wheel only reports the index it settles on, and the caller
 * passes the new value back as index. EventSearchDurationDialog edits a copy of the duration until
 * OK. DateTimePicker sends each change straight to its caller, capped at maxTime.
 */
package app.layout

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.eventsearch.DurationModifier
import app.eventsearch.DurationUnit
import app.ui.EventSearchDuration
import net.rendadex.mobile.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * A wheel of [items] showing three rows; the middle row is the selection. [onIndex] gets the row
 * that settles in the middle after a scroll.
 */
@Composable
fun WheelPicker(items: List<String>, index: Int, onIndex: (Int) -> Unit, modifier: Modifier = Modifier, itemHeight: Dp = 40.dp) {
    // A negative index starts at row 0. The one-row padding above and below lets the end items
    // reach the middle row. scrollToItem places an item there, so firstVisibleItemIndex is the
    // selection.
    val state = rememberLazyListState(index.coerceAtLeast(0))
    // The collector below runs for as long as state lives, so it reads the latest callback and
    // index through these rather than restarting.
    val currentOnIndex by rememberUpdatedState(onIndex)
    val currentIndex by rememberUpdatedState(index)
    LaunchedEffect(index) {
        // Follows an outside change of index, but not during a user scroll and not when the wheel
        // is already at that row.
        if (index >= 0 && !state.isScrollInProgress && state.firstVisibleItemIndex != index) state.scrollToItem(index)
    }
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (!scrolling && state.firstVisibleItemIndex != currentIndex) currentOnIndex(state.firstVisibleItemIndex)
        }
    }
    LazyColumn(
        modifier = modifier.height(itemHeight * 3),
        state = state,
        contentPadding = PaddingValues(vertical = itemHeight),
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Text size follows index, not the scroll position, so a row grows only after the caller
        // passes its index back.
        items(items.size) { i ->
            Text(items[i], modifier = Modifier.height(itemHeight), fontSize = if (i == index) 22.sp else 16.sp)
        }
    }
}

/**
 * The event-duration dialog: the modifier (">"/"<"), minutes 0-59 and seconds 0-59. OK reports
 * the duration in seconds, then closes.
 */
@Composable
fun EventSearchDurationDialog(show: Boolean, onDismiss: () -> Unit, duration: EventSearchDuration, onSelected: (EventSearchDuration) -> Unit) {
    if (!show) return
    // Edits go to this copy, which resets whenever duration changes. They reach onSelected only on
    // OK, and cancelling drops them.
    var value by remember(duration) { mutableStateOf(duration) }
    val onChange = { v: Any? -> value = v as EventSearchDuration }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = { onSelected(value); onDismiss() }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = {
            // A stored Minutes interval is shown in seconds, e.g. 3 minutes as 3 m 0 s.
            val totalSeconds = if (value.units == DurationUnit.Minutes) value.interval * 60 else value.interval
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The modifier wheel's row is the enum ordinal, so the labels follow the order of
                // entries.
                WheelPicker(DurationModifier.entries.map { it.label }, value.modifier.ordinal, {
                    value = EventSearchDuration.`copy$default`(value, DurationModifier.entries[it], 0, 6)
                }, Modifier.width(64.dp))
                // Each time wheel passes DurationFieldLambda the other wheel's part, along with
                // onChange and value. A Seconds interval of 150 shows here as 2 m 30 s.
                WheelPicker((0..59).map { "$it m" }, minutes, { DurationFieldLambda(seconds, onChange, value, 0).invoke(it) }, Modifier.width(80.dp))
                WheelPicker((0..59).map { "$it s" }, seconds, { DurationFieldLambda(minutes, onChange, value, 1).invoke(it) }, Modifier.width(80.dp))
            }
        },
    )
}

/**
 * Date (past dates only) and hour/minute/AM-PM wheels; the picked time never passes [maxTime].
 */
@Composable
fun DateTimePicker(value: LocalDateTime, onChange: (LocalDateTime) -> Unit, maxTime: LocalDateTime, modifier: Modifier = Modifier) {
    // The date effect reruns only when a new date is selected, so it reads the latest value and
    // callback through these.
    val currentValue by rememberUpdatedState(value)
    val currentOnChange by rememberUpdatedState(onChange)
    // The date picker works in UTC day-start millis. The date is converted at UTC midnight here
    // and again below, so the day does not shift with the device's time zone.
    val dateState = rememberDatePickerState(
        initialSelectedDateMillis = value.toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
        selectableDates = PastDateValidator.INSTANCE,
    )
    LaunchedEffect(dateState.selectedDateMillis) {
        val millis = dateState.selectedDateMillis ?: return@LaunchedEffect
        val date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
        // Only a real change of day is reported, keeping the time but capped at maxTime. For
        // example, 10:30 moved onto maxTime's day, with maxTime at 09:00, gives 09:00.
        if (date != currentValue.toLocalDate()) currentOnChange(minOf(LocalDateTime.of(date, currentValue.toLocalTime()), maxTime))
    }
    val time = value.toLocalTime()
    val pm = time.hour >= 12
    // Converts 24-hour time to 12-hour: hour 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM.
    val hour12 = if (time.hour % 12 == 0) 12 else time.hour % 12
    // Parts to LocalTime (12h to 24h), held to maxTime on its own day.
    val onParts = TimeSelectedCallback(if (value.toLocalDate() == maxTime.toLocalDate()) maxTime.toLocalTime() else null) { t: Any? ->
        currentOnChange(LocalDateTime.of(currentValue.toLocalDate(), t as LocalTime))
    }
    // Hours run from 1 to 12, so hour h sits on row h − 1. Minutes start at 0, so each minute is
    // its own row.
    val hours = (1..12).toList()
    val minutes = (0..59).toList()
    val periods = listOf("AM", "PM")
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The picker is 360 dp wide (seven 48 dp day columns): a narrower dialog scales it down to fit.
        BoxWithConstraints {
            val density = LocalDensity.current
            // The factor is maxWidth / 360 dp, capped at 1, and fontScale is kept. A box 300 dp
            // wide draws the picker at about 0.83 of its density.
            CompositionLocalProvider(LocalDensity provides Density(density.density * minOf(1f, maxWidth / 360.dp), density.fontScale)) {
                DatePicker(state = dateState)
            }
        }
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            WheelPicker(hours.map { "%02d".format(it) }, hours.indexOf(hour12), { ItemSelectedCallback(hours, onParts, time, pm).invoke(it) }, Modifier.width(64.dp))
            Text(":")
            WheelPicker(minutes.map { "%02d".format(it) }, time.minute, { ValueChangeHandler(minutes, onParts, hour12, time, pm, 0).invoke(it) }, Modifier.width(64.dp))
            WheelPicker(periods, if (pm) 1 else 0, { ValueChangeHandler(periods, pm, onParts, hour12, time).invoke(it) }, Modifier.width(64.dp))
        }
    }
}
