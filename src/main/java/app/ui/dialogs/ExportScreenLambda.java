/*
 * Packs five composable bodies and one equality test into a single two-argument function. The
 * branch is chosen by the $id given at construction, and two captured values, f$0 and f$1, have
 * types that depend on the branch. Composable branches take a Composer and an int of change flags,
 * test the flags first and return Unit. Case 0 resolves a four-color set and passes content on.
 * Case 2 attaches six click listeners to shared state and renders the export options sheet. Cases
 * 3 and 4 feed event-search values and callbacks into child calls, and case 1 returns a Boolean.
 */
package app.ui.dialogs;

import ac.Function0;
import ac.Function1;
import ac.Function2;

import android.view.View;

import app.cameraui.DurationSelection;
import app.cameraui.ExportClickListener;
import app.cameraui.ExportDataSource;
import app.cameraui.ExportOptionsContent;
import app.cameraui.ExportTimeState;
import app.cameraui.TimeSelection;

import app.content.WrappedContentLambda;

import view.bindings.ExportOptionsBinding;

import lambdas.DispatchingLambda;

import app.eventsearch.EventSearchOptionsFragment;
import app.eventsearch.EventSearchTimeController;

import app.theme.ExportDefaults;
import app.theme.ExportOptionsSheet;

import app.collect.Intrinsics;

import com.google.android.gms.internal.measurement.e6_2;

import f1.Modifier;

import hc.KProperty;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import mb.Unit;

import net.rendadex.mobile.ui.player.ExportOptionsActivity;

import app.task2.a3_2;
import app.task2.b3_2;
import app.task2.g2_2;
import app.task2.u_2;
import app.task2.v2_2;
import app.task2.x_2;
import app.task2.z_2;

import s0.i;

import t0.Composer;
import t0.MutableState;
import t0.State;
import t0.i2_2;
import t0.q0_2;

public final class ExportScreenLambda implements Function2 {
    /**
     * Any value other than 0 to 4 runs the default branch.
     */
    public final int $id;
    /**
     * f$0 and f$1 are cast separately in each branch. A pair that does not fit the chosen $id
     * fails with ClassCastException inside invoke, not at construction.
     */
    public final Object f$0;
    public final Object f$1;

    public ExportScreenLambda(int id, Object first, Object second) {
        this.$id = id;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.$id;
        // Each cached slot read below is compared to this value. On a match a new object is built
        // and passed to c0; otherwise the stored object is reused.
        q0_2 empty = t0.k_2.a;
        Unit unit = Unit.a;
        Object second = this.f$1;
        Object first = this.f$0;
        switch (id) {
            case 0: {
                Composer composer = (Composer) p1;
                // Only composer.N() runs when bits 0 and 1 of the flags equal 2 and composer.x()
                // is true. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags 7 gives
                // 3 and always draws.
                if ((((Number) p2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    Modifier modifier = (Modifier) first;
                    h0.d shape = ((a3_2) composer.k(b3_2.a)).d;
                    i2_2 colorSchemeLocal = z_2.a;
                    long containerColor = ((x_2) composer.k(colorSchemeLocal)).n;
                    long contentColor = z_2.b(containerColor, composer);
                    long disabledContainerColor = m1.n_2.h;
                    // Built from contentColor with 0.38F, so any change to contentColor also
                    // changes this value.
                    long disabledContentColor = m1.n_2.b(0.38F, contentColor);
                    x_2 colorScheme = (x_2) composer.k(colorSchemeLocal);
                    u_2 defaultColors = colorScheme.M;
                    // The scheme's default colors are built once and cached on it
                    if (defaultColors == null) {
                        float tokenValue = i.a;
                        long defaultContainer = z_2.c(colorScheme, 39);
                        long defaultContent = z_2.a(colorScheme, z_2.c(colorScheme, 39));
                        long tokenColor = z_2.c(colorScheme, i.b);
                        long defaultDisabledContainer = m1.a0_2.k(m1.n_2.b(i.d, tokenColor), z_2.c(colorScheme, 39));
                        long defaultDisabledContent = m1.n_2.b(0.38F, z_2.a(colorScheme, z_2.c(colorScheme, 39)));
                        defaultColors = new u_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                        colorScheme.M = defaultColors;
                    }
                    // 16L marks an unspecified color, which falls back to the default
                    long resolvedContainer = containerColor == 16L ? defaultColors.a : containerColor;
                    long resolvedContent = contentColor == 16L ? defaultColors.b : contentColor;
                    long resolvedDisabledContainer = disabledContainerColor == 16L ? defaultColors.c : disabledContainerColor;
                    // The same fallback as the lines above with the comparison reversed: 16L still
                    // selects defaultColors.d_2.
                    long resolvedDisabledContent = disabledContentColor != 16L ? disabledContentColor : defaultColors.d_2;
                    // For example, if containerColor were 16L and the other three were set, colors
                    // would hold defaultColors.a followed by the three given values, in the order
                    // container, content, disabled container, disabled content.
                    u_2 colors = new u_2(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
                    b1.e_2 content = (b1.e_2) second;
                    // The content from f$1 is wrapped in WrappedContentLambda and passed on with
                    // the modifier from f$0, the shape and the resolved colors.
                    v2_2.c(modifier, shape, colors, null, b1.k_2.d(-581919492, new WrappedContentLambda(content, 1), composer), composer, 196608);
                }
                return unit;
            }
            case 1: {
                // True only when p1 matches f$0 and p2 matches f$1 under Intrinsics.a. The second
                // check is skipped once the first fails.
                qc.b_2 expectedFirst = (qc.b_2) first;
                qc.b_2 expectedSecond = (qc.b_2) second;
                qc.k_2 actualFirst = (qc.k_2) p1;
                qc.k_2 actualSecond = (qc.k_2) p2;
                return Intrinsics.a(actualFirst, expectedFirst) && Intrinsics.a(actualSecond, expectedSecond);
            }
            case 2: {
                Composer composer2 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // f$0 is the activity, and f$1 is the string passed on to ExportOptionsContent.
                ExportOptionsActivity exportOptionsActivity = (ExportOptionsActivity) first;
                if ((intValue & 3) == 2 && composer2.x()) {
                    composer2.N();
                } else {
                    KProperty[] delegatedProperties = ExportOptionsActivity.$$delegatedProperties;
                    // The value of exportTimes supplies the startTime and endTime read further
                    // down.
                    MutableState exportTimes = ha.b_2.g(exportOptionsActivity.getViewModel().exportTimes, composer2);
                    // Each slot sits between composer.S with its own key and composer.p(false).
                    // The three states start as false, TimeSelection.NONE and
                    // DurationSelection.NONE and are created only when the slot holds the
                    // sentinel.
                    composer2.S(-27890505);
                    Object rememberedFlag = composer2.H();
                    if (rememberedFlag == empty) {
                        rememberedFlag = t0.b_2.o(Boolean.FALSE);
                        composer2.c0(rememberedFlag);
                    }
                    MutableState flagState = (MutableState) rememberedFlag;
                    composer2.p(false);
                    composer2.S(-27888221);
                    Object rememberedTime = composer2.H();
                    if (rememberedTime == empty) {
                        rememberedTime = t0.b_2.o(TimeSelection.NONE);
                        composer2.c0(rememberedTime);
                    }
                    MutableState timeSelectionState = (MutableState) rememberedTime;
                    composer2.p(false);
                    composer2.S(-27885499);
                    Object rememberedDuration = composer2.H();
                    if (rememberedDuration == empty) {
                        rememberedDuration = t0.b_2.o(DurationSelection.NONE);
                        composer2.c0(rememberedDuration);
                    }
                    MutableState durationSelectionState = (MutableState) rememberedDuration;
                    composer2.p(false);
                    ExportOptionsBinding exportOptionsBinding = exportOptionsActivity.binding;
                    // binding must be set before this branch runs. If it is null, Intrinsics.k is
                    // called with "binding", and if that returns, throw null raises a
                    // NullPointerException. The same check repeats before each view lookup.
                    if (exportOptionsBinding == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View optionToggle = exportOptionsBinding.optionToggle;
                    composer2.S(-27880458);
                    Object rememberedListener = composer2.H();
                    if (rememberedListener == empty) {
                        // The six listeners are cached like the states. Index 0 gets the toggle
                        // flag, 1 and 2 get the same time selection state, and 3 to 5 get the same
                        // duration selection state.
                        rememberedListener = new ExportClickListener(flagState, 0);
                        composer2.c0(rememberedListener);
                    }
                    View.OnClickListener toggleListener = (View.OnClickListener) rememberedListener;
                    composer2.p(false);
                    // setOnClickListener runs on every pass through this branch, but it receives
                    // the cached listener, so the view keeps the same object.
                    optionToggle.setOnClickListener(toggleListener);
                    ExportOptionsBinding exportOptionsBinding2 = exportOptionsActivity.binding;
                    if (exportOptionsBinding2 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View startTimeOption = exportOptionsBinding2.startTimeOption;
                    composer2.S(-27874722);
                    Object rememberedListener2 = composer2.H();
                    if (rememberedListener2 == empty) {
                        rememberedListener2 = new ExportClickListener(timeSelectionState, 1);
                        composer2.c0(rememberedListener2);
                    }
                    View.OnClickListener startTimeListener = (View.OnClickListener) rememberedListener2;
                    composer2.p(false);
                    startTimeOption.setOnClickListener(startTimeListener);
                    ExportOptionsBinding exportOptionsBinding3 = exportOptionsActivity.binding;
                    if (exportOptionsBinding3 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View endTimeOption = exportOptionsBinding3.endTimeOption;
                    composer2.S(-27870116);
                    Object rememberedListener3 = composer2.H();
                    if (rememberedListener3 == empty) {
                        rememberedListener3 = new ExportClickListener(timeSelectionState, 2);
                        composer2.c0(rememberedListener3);
                    }
                    View.OnClickListener endTimeListener = (View.OnClickListener) rememberedListener3;
                    composer2.p(false);
                    endTimeOption.setOnClickListener(endTimeListener);
                    ExportOptionsBinding exportOptionsBinding4 = exportOptionsActivity.binding;
                    if (exportOptionsBinding4 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View firstDurationOption = exportOptionsBinding4.firstDurationOption;
                    composer2.S(-27863992);
                    Object rememberedListener4 = composer2.H();
                    if (rememberedListener4 == empty) {
                        rememberedListener4 = new ExportClickListener(durationSelectionState, 3);
                        composer2.c0(rememberedListener4);
                    }
                    View.OnClickListener firstDurationListener = (View.OnClickListener) rememberedListener4;
                    composer2.p(false);
                    firstDurationOption.setOnClickListener(firstDurationListener);
                    ExportOptionsBinding exportOptionsBinding5 = exportOptionsActivity.binding;
                    if (exportOptionsBinding5 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View secondDurationOption = exportOptionsBinding5.secondDurationOption;
                    composer2.S(-27858899);
                    Object rememberedListener5 = composer2.H();
                    if (rememberedListener5 == empty) {
                        rememberedListener5 = new ExportClickListener(durationSelectionState, 4);
                        composer2.c0(rememberedListener5);
                    }
                    View.OnClickListener secondDurationListener = (View.OnClickListener) rememberedListener5;
                    composer2.p(false);
                    secondDurationOption.setOnClickListener(secondDurationListener);
                    ExportOptionsBinding exportOptionsBinding6 = exportOptionsActivity.binding;
                    if (exportOptionsBinding6 == null) {
                        Intrinsics.k("binding");
                        throw null;
                    }
                    View thirdDurationOption = exportOptionsBinding6.thirdDurationOption;
                    composer2.S(-27853526);
                    Object rememberedListener6 = composer2.H();
                    if (rememberedListener6 == empty) {
                        rememberedListener6 = new ExportClickListener(durationSelectionState, 5);
                        composer2.c0(rememberedListener6);
                    }
                    View.OnClickListener thirdDurationListener = (View.OnClickListener) rememberedListener6;
                    composer2.p(false);
                    thirdDurationOption.setOnClickListener(thirdDurationListener);
                    // Branches on the ordinal of the current selection. Ordinal 0 uses the current
                    // local time, 1 the export startTime and 2 the endTime, with each epoch-millis
                    // value converted in the default zone, and any other ordinal throws e6_2. The
                    // branch depends on the enum's declaration order. Example: endTime 86400000 in
                    // a UTC zone gives 1970-01-02T00:00.
                    int ordinal = ((TimeSelection) timeSelectionState.getValue()).ordinal();
                    LocalDateTime time;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new e6_2(0);
                            }
                            time = LocalDateTime.ofInstant(Instant.ofEpochMilli(((ExportTimeState) exportTimes.getValue()).endTime), ZoneId.systemDefault());
                        } else {
                            time = LocalDateTime.ofInstant(Instant.ofEpochMilli(((ExportTimeState) exportTimes.getValue()).startTime), ZoneId.systemDefault());
                        }
                    } else {
                        time = LocalDateTime.now();
                    }
                    String str = (String) second;
                    // The activity, the chosen time, the three local states, exportTimes and the
                    // string from f$1 go into ExportOptionsContent, which reaches
                    // ExportOptionsSheet.render through b1.k_2.d with a fixed key.
                    ExportOptionsSheet.render(b1.k_2.d(-1788744777, new ExportOptionsContent(exportOptionsActivity, time, flagState, exportTimes, timeSelectionState, durationSelectionState, str), composer2), composer2, 6);
                }
                return unit;
            }
            case 3: {
                Composer composer3 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // f$0 is the controller, and f$1 is a state whose current LocalDateTime is passed
                // on.
                EventSearchTimeController controller = (EventSearchTimeController) first;
                if ((intValue & 3) == 2 && composer3.x()) {
                    composer3.N();
                } else {
                    LocalDateTime value = (LocalDateTime) ((State) second).getValue();
                    composer3.S(-516409800);
                    // Unlike the cached objects in case 2, this callback is also rebuilt whenever
                    // composer3.i(controller) returns true, not only when the slot holds the
                    // sentinel.
                    boolean changed = composer3.i(controller);
                    Object rememberedCallback = composer3.H();
                    if (changed || rememberedCallback == empty) {
                        rememberedCallback = new DispatchingLambda(controller, 23);
                        composer3.c0(rememberedCallback);
                    }
                    Function1 onTimeChanged = (Function1) rememberedCallback;
                    composer3.p(false);
                    s7.a_2.g(value, onTimeChanged, null, composer3, 0, 4);
                }
                return unit;
            }
            case 4: {
                Composer composer4 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // f$1 is a boolean state that is read here for visibility and handed to the
                // dismiss handler. f$0 is the fragment supplying duration and the selection
                // callback.
                MutableState visibleState = (MutableState) second;
                EventSearchOptionsFragment fragment = (EventSearchOptionsFragment) first;
                if ((intValue & 3) == 2 && composer4.x()) {
                    composer4.N();
                } else {
                    // Unboxing means a null value in visibleState would throw NullPointerException
                    // here.
                    boolean booleanValue = (Boolean) visibleState.getValue();
                    composer4.S(775192566);
                    Object rememberedDismiss = composer4.H();
                    if (rememberedDismiss == empty) {
                        // Built only when the slot holds the sentinel, with selector 3. A
                        // different visibleState arriving later does not replace it.
                        rememberedDismiss = new ExportDataSource(visibleState, 3);
                        composer4.c0(rememberedDismiss);
                    }
                    Function0 onDismiss = (Function0) rememberedDismiss;
                    composer4.p(false);
                    ch.r_2 duration = fragment.duration;
                    composer4.S(775196291);
                    boolean changed = composer4.i(fragment);
                    Object rememberedCallback = composer4.H();
                    if (changed || rememberedCallback == empty) {
                        // As in case 3, this callback is rebuilt whenever composer4.i(fragment)
                        // returns true, here with DispatchingLambda selector 24.
                        rememberedCallback = new DispatchingLambda(fragment, 24);
                        composer4.c0(rememberedCallback);
                    }
                    Function1 onSelected = (Function1) rememberedCallback;
                    composer4.p(false);
                    e.g_2.a(booleanValue, onDismiss, duration, onSelected, composer4, 48);
                }
                return unit;
            }
            default: {
                Composer composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer5.x()) {
                    composer5.N();
                } else {
                    // f$0 is cast to x_2 and f$1 to b1.e_2, and both are passed straight on with
                    // ExportDefaults.themeStyle; this branch caches nothing.
                    g2_2.a((x_2) first, null, ExportDefaults.themeStyle, (b1.e_2) second, composer5, 390);
                }
                return unit;
            }
        }
    }
}
