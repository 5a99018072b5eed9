/*
 * Replays one of two composables with two captured arguments; the second constructor int chooses
 * which. Variant 0 casts expand to ComponentState and row to ArmState and passes them to s3_2.b.
 * Any other variant casts the same fields to ComponentValue and Modifier and passes them to
 * CursorUtil.StatePanel.
 */
package app.ui4;

import functions.SuspendFunction;

import com.google.android.gms.internal.measurement.s3_2;

import ui.Modifier;

import app.connect.ArmState;

import app.task2.ComponentState;
import app.task2.ComponentValue;

import base.Unit;

import runtime.Composer;
import runtime.ComposerKt;

import util.CursorUtil;

/**
 * Restart lambda that calls one of two composables again with the two captured arguments.
 */
public final class PairContent implements SuspendFunction {
    public final int variant;
    public final Object expand;
    public final Object row;

    public PairContent(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.expand = obj;
        this.row = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComponentState state = (ComponentState) this.expand;
                ArmState armState = (ArmState) this.row;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches pass updateChangedFlags(1) as the changed bits, so only bit 0 is
                // set.
                s3_2.b(state, armState, composer, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComponentValue componentValue = (ComponentValue) this.expand;
                Modifier modifier = (Modifier) this.row;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CursorUtil.StatePanel(componentValue, modifier, composer2, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
