package app.eventsearch;

import androidx.lifecycle.ViewModel;

import app.collect.Intrinsics;

import flow.MutableValueFlow;
import flow.ValueFlows;

import java.time.LocalDateTime;

/**
 * The time flow starts at construction time; time and mutableTime are the same object.
 */
public final class ClockViewModel extends ViewModel {
    public final MutableValueFlow mutableTime = ValueFlows.of(LocalDateTime.now());
    public final MutableValueFlow time = mutableTime;
    public final LocalDateTime startTime;

    public ClockViewModel() {
        // Read separately from the flow's initial value, so the two may differ slightly.
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.startTime = now;
    }
}
