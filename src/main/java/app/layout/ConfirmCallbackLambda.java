package app.layout;

import java.time.LocalDateTime;

import t0.u0_2;

public final class ConfirmCallbackLambda implements ac.a_2 {
    public final int mode;
    public final ac.k_2 onValueChange;
    public final ac.a_2 onClose;
    public final u0_2 valueState;

    public ConfirmCallbackLambda(ac.k_2 onValueChange, ac.a_2 onClose, u0_2 valueState, int mode) {
        this.mode = mode;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.valueState = valueState;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                LocalDateTime value = (LocalDateTime) this.valueState.getValue();
                this.onValueChange.k(value);
                this.onClose.a();
                break;
            default:
                app.ui.EventSearchDuration value2 = (app.ui.EventSearchDuration) this.valueState.getValue();
                this.onValueChange.k(value2);
                this.onClose.a();
                break;
        }
        return mb.a0_2.a;
    }
}
