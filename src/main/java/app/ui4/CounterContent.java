package app.ui4;

import app.task.ViewBinder;

import functions.SuspendFunction;

import base.Unit;

import runtime.Composer;
import runtime.ComposerKt;

/**
 * Restart lambda that calls {@link ViewBinder#bind} again with the captured value.
 */
public final class CounterContent implements SuspendFunction {
    public final int flags;
    public final int value;

    public CounterContent(int i, int i2) {
        this.value = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set on the saved flags so that the restarted bind is not skipped.
        ViewBinder.bind(this.value, composer, ComposerKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
