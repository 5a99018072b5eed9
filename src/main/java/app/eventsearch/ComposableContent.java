/*
 * Composable content in two variants that share one TimelineState. Variant 1 wraps a variant 0
 * block in a DialogHost. Variant 0 draws a Timeline at the state's currentTime, with two callbacks
 * built from the state. The callbacks are stored in the composer and are rebuilt only when it
 * reports the state as changed or nothing is stored yet.
 */
package app.eventsearch;

import lambdas.DispatchingLambda;

import composables.ComposableBlocks;

import core.Unit;

import dialogs.DialogHostKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import runtime.ComposerConstants;
import runtime.EmptyMarker;
import runtime.UiComposer;

import app.task.SwitchSupplier;

import timeline.TimelineKt;

public final class ComposableContent implements Function2 {
    public final int variant;
    public final TimelineState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer allows skipping; flags 6 give 6 & 3 = 2 and can skip, while flags 1
                // give 1 and always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TimelineState timelineState = this.state;
                    long currentTime = timelineState.currentTime;
                    // Each startReplaceableGroup is closed by the endGroup that follows its
                    // remembered value, so the group entries stay balanced.
                    composer.startReplaceableGroup(-1710082091);
                    boolean changed = composer.changed(timelineState);
                    Object rememberedValue = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerConstants.EMPTY;
                    // A new callback replaces the stored one only when the state instance changed
                    // or the slot is still empty; otherwise Timeline gets the same object as on
                    // the previous pass.
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new DispatchingLambda(timelineState, 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-1710075688);
                    boolean changed2 = composer.changed(timelineState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyMarker) {
                        rememberedValue2 = new SwitchSupplier(timelineState, 26);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    composer.endGroup(false);
                    TimelineKt.Timeline(currentTime, function1, function0, null, composer, 0, 8);
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The content passed to DialogHost is the variant 0 block for the same state,
                    // obtained through rememberBlock under a fixed key.
                    DialogHostKt.DialogHost(ComposableBlocks.rememberBlock(1908422013, new ComposableContent(this.state, 0), composer2), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }

    public ComposableContent(TimelineState timelineState, int i) {
        this.variant = i;
        this.state = timelineState;
    }
}
