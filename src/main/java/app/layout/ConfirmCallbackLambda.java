/*
 * Reads the current value out of a MutableState, passes it to onValueChange and then calls
 * onClose, taking no arguments itself. The mode fixed at construction sets the expected type of
 * the value: 0 means LocalDateTime, and any other number means EventSearchDuration.
 */
package app.layout;

import java.time.LocalDateTime;

import androidx.compose.runtime.MutableState;

public final class ConfirmCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onClose;
    public final MutableState valueState;

    public ConfirmCallbackLambda(kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onClose, MutableState valueState, int mode) {
        this.mode = mode;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                LocalDateTime value = (LocalDateTime) this.valueState.getValue();
                this.onValueChange.invoke(value);
                // onClose runs only after onValueChange has received the value, so the receiver
                // sees the new value before the close callback fires.
                this.onClose.invoke();
                break;
            default:
                app.ui.EventSearchDuration value2 = (app.ui.EventSearchDuration) this.valueState.getValue();
                this.onValueChange.invoke(value2);
                this.onClose.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
