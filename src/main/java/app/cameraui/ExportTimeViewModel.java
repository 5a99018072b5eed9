/*
 * Keeps the export time range in a MutableStateFlow and exposes a read-only StateFlow view of it.
 * Each setter builds the next state from the current value and publishes it.
 */
package app.cameraui;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ExportTimeViewModel
extends androidx.lifecycle.ViewModel {
    public final MutableStateFlow exportTimeHold;
    public final StateFlow mutableState;

    public ExportTimeViewModel() {
        this.exportTimeHold = StateFlowKt.MutableStateFlow(new ExportTimeState(0L, 0L, 0L));
        this.mutableState = FlowKt.asStateFlow(this.exportTimeHold);
    }

    public final void setEndTime(long endTime) {
        MutableStateFlow stateFlow = this.exportTimeHold;
        ExportTimeState prev = (ExportTimeState) stateFlow.getValue();
        // Keeps startTime and recomputes duration as end minus start; start 2000 and end 9000 give
        // 7000. An end before the start gives a negative duration.
        ExportTimeState next = ExportTimeState.copy$default(prev, 0L, endTime, endTime - prev.startTime, 1);
        stateFlow.setValue(next);
    }

    public final void setStartTime(long startTime) {
        MutableStateFlow stateFlow = this.exportTimeHold;
        ExportTimeState prev = (ExportTimeState) stateFlow.getValue();
        // Keeps the duration and moves the end by the same amount; with duration 7000, a new start
        // of 5000 gives an end of 12000.
        ExportTimeState next = ExportTimeState.copy$default(prev, startTime, prev.duration + startTime, 0L, 4);
        stateFlow.setValue(next);
    }
}
