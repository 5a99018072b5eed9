package app.layout;

import java.time.LocalDateTime;

import t0.u0_2;

public final class StateUpdater implements ac.k_2 {
    public final int mode;
    public final u0_2 state;

    public StateUpdater(u0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object k(Object p1) {
        switch (this.mode) {
            case 0:
                LocalDateTime newValue = (LocalDateTime) p1;
                // Rejects a null value before it reaches the state.
                bc.k_2.e(newValue, "it");
                this.state.setValue(newValue);
                break;
            default:
                app.ui.EventSearchDuration newDuration = (app.ui.EventSearchDuration) p1;
                bc.k_2.e(newDuration, "newDuration");
                this.state.setValue(newDuration);
                break;
        }
        return mb.a0_2.a;
    }
}
