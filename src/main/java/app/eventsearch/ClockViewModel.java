/*
 * Keeps a state flow of local date-times under two fields that point to the same flow object, plus
 * the moment this model was built. The flow's first value and startTime come from separate now()
 * calls.
 */
package app.eventsearch;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.time.LocalDateTime;

public final class ClockViewModel extends ViewModel {
    public final MutableStateFlow<LocalDateTime> mutableTime = StateFlowKt.MutableStateFlow(LocalDateTime.now());
    public final MutableStateFlow<LocalDateTime> time = mutableTime;
    public final LocalDateTime startTime;

    public ClockViewModel() {
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.startTime = now;
    }
}
