/*
 * Writes the value it receives into a MutableState. Mode 0 expects a LocalDateTime, and any other
 * mode expects an EventSearchDuration.
 */
package app.layout;

import java.time.LocalDateTime;

import androidx.compose.runtime.MutableState;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final MutableState state;

    public StateUpdater(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                LocalDateTime newValue = (LocalDateTime) p1;
                // A null argument makes checkNotNullParameter throw before the state is touched. A
                // value of the wrong type fails the cast even earlier.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValue, "it");
                this.state.setValue(newValue);
                break;
            default:
                app.ui.EventSearchDuration newDuration = (app.ui.EventSearchDuration) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newDuration, "newDuration");
                this.state.setValue(newDuration);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
