package app.cameraui;

import app.flow.ReadonlyStateFlow;
import app.flow.StateFlowImpl;
import app.flow.StateFlowKt;
import app.time.DurationKt;
import timing.DurationValues;
import timing.TimeUnit;

/**
 * Holds the export start, end and duration as one state, so they change together.
 */
public final class ExportTimeViewModel
extends androidx.lifecycle.a1_2 {
    public final StateFlowImpl exportTimeHold;
    public final ReadonlyStateFlow mutableState;

    public ExportTimeViewModel() {
        int companionId = DurationValues.COMPANION_ID;
        // Starts with all zeros until a start or end time is set.
        this.exportTimeHold = StateFlowKt.MutableStateFlow(new ExportTimeState(0L, 0L, 0L));
        this.mutableState = new ReadonlyStateFlow(this.exportTimeHold);
    }

    public final void setEndTime(long endTime) {
        StateFlowImpl stateFlow = this.exportTimeHold;
        ExportTimeState prev = (ExportTimeState) stateFlow.getValue();
        int companionId = DurationValues.COMPANION_ID;
        // Keeps startTime and recomputes the duration from the new end, e.g. start 1000 and end
        // 4000 give 3000 ms.
        ExportTimeState next = ExportTimeState.copy$default(prev, 0L, endTime, DurationKt.toDuration(endTime - prev.startTime, TimeUnit.MILLISECONDS), 1);
        stateFlow.updateState(null, next);
    }

    public final void setStartTime(long startTime) {
        StateFlowImpl stateFlow = this.exportTimeHold;
        ExportTimeState prev = (ExportTimeState) stateFlow.getValue();
        // Keeps the duration and shifts the end, e.g. a 3000 ms duration with start 5000 gives end
        // 8000.
        ExportTimeState next = ExportTimeState.copy$default(prev, startTime, DurationValues.toMillis(prev.duration) + startTime, 0L, 4);
        stateFlow.updateState(null, next);
    }
}
