/*
 * Draws a duration picker and a search-interval picker as centered columns of wheels, plus a
 * labeled number used to show one wheel entry. Static state is shared by every call: a four-hour
 * maximum, the display label of each SearchUnit, and the integers 0 to 59 for the minute and
 * second wheels. Each render method opens a restart group, builds a bit mask of which arguments
 * changed, and then either skips or rebuilds its layout node. Derived values and callbacks sit in
 * remembered slots and are recomputed only when their inputs change. On exit each method hands its
 * scope a block that holds its arguments so it can be run again.
 */
package app.layout;

import app.callbacks.ActionLambda;
import app.collect.ArrayIterator;
import app.collect.Intrinsics;
import app.dispatch.Arrangement;
import app.dispatch.MeasurePolicy;
import app.dispatch.SpacerKt;
import app.dispatch.StreamMode;
import app.eventsearch.DurationUnits;
import app.eventsearch.SearchUnit;
import app.graphics.ColorUtils;
import app.regex.StringUtils;
import app.task2.ContentColors;
import app.task2.LocalContentColor;
import app.task2.TextComposable;
import app.ui.EventSearchDuration;

import androidx.compose.foundation.layout.SizeKt;

import com.google.android.gms.internal.measurement.s3_2;

import app.node.ComposeUiNodeSetters;
import app.node.ComposeUiNodes;
import app.node.CompositeKeySetter;
import app.node.NodeFactory;

import app.modifier.Alignment;
import app.modifier.ComposedModifier;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.ranges.IntRange;

import app.sqlbuilder.SqlBuilder;

import app.sqlexec.SqlExecutor;

import app.durations.DurationFactory;

import app.views.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.List;

import app.lang.Triple;

import app.listutil.CollectionUtils2;
import app.listutil.ListUtils;

import app.recompose.RecomposeBlock;

import app.runtime.ComposerCompanion;
import app.runtime.Composer;
import app.runtime.CompositionLocalMap;
import app.runtime.RecomposeScope;
import app.runtime.Updater;

import app.enums.EnumEntries;

import timing.TimeMath;
import timing.TimeUnit;

import app.picker.PickerColumn;

import app.sqlparams.SqlPlaceholders;

import app.functions.Function1;

public abstract class TimePickerSection {
    /**
     * Upper bound for renderDurationPicker: its hour wheel runs from 0 to the whole hours of this
     * value, and reaching that hour narrows the minute and second wheels.
     */
    public static final long maxDurationMillis = DurationFactory.toDuration(4, TimeUnit.HOURS);
    /**
     * Shared by the unit wheel of renderTimePicker; position i holds the label of the SearchUnit
     * with ordinal i, so a unit's ordinal doubles as its selected index.
     */
    public static final ArrayList labels;
    /**
     * The full contents of the minute and second wheels: 0 through 59, step 1.
     */
    public static final List<Integer> minuteValues = ListUtils.toList(new IntRange(0, 59, 1));

    static {
        // One display label per search unit, in declaration order.
        EnumEntries entries = SearchUnit.ENTRIES;
        // Presizes the list from the entries, passing 10 as the default size.
        labels = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(entries, 10));
        ArrayIterator iterator = new ArrayIterator(entries, 7);
        while (iterator.hasNext()) {
            labels.add(((SearchUnit) iterator.next()).displayLabel);
        }
    }

    //region Utility Functions
    public static void renderLabeledItem(final int value,
                                          final String label,
                                          final boolean isSelected,
                                          Composer $composer, final int $changed) {
        // Shows value padded to two characters in a centered column, larger and in full content
        // color when isSelected. Only when selected, it also shows label beneath the value after a
        // spacer of height 2. Bits of $changed tell which arguments the caller has already
        // compared; the rest are compared here.
        $composer.startRestartGroup(1034969488);
        Composer $composer2 = $composer;
        int $dirty = $changed;
        // Each argument has a two-bit slot: value at 6, label at 48, isSelected at 384. If the
        // caller left a slot at zero, the composer compares the argument and sets the slot's high
        // bit (4, 32 or 256) when it changed, or its low bit (2, 16 or 128) when it did not.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(value) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(label) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(isSelected) ? 256 : 128;
        }
        // 147 covers bit 1 plus the three low bits. Example: all three arguments unchanged gives
        // 2|16|128 = 146, so a skipping composer skips the body. Any changed argument sets a high
        // bit instead of a low one, the masked value differs from 146, and the body runs.
        if (($dirty & 147) != 146 || !$composer2.getSkipping()) {
            // Column policy with top arrangement and horizontal centering, holding the number and
            // the optional label.
            MeasurePolicy measurePolicy = StreamMode.createPolicy(Arrangement.Top, Alignment.CenterHorizontally, $composer2, 48);
            int compositeKeyHash = $composer2.currentKey;
            CompositionLocalMap localMap = $composer2.getCurrentLocals();
            Modifier materialized = ComposedModifier.materialize(ModifierCompanion.INSTANCE, $composer2);
            ComposeUiNodes.Companion.getClass();
            NodeFactory factory = ComposeUiNodeSetters.Constructor;
            $composer2.startNode();
            // A node is created only while inserting; on later passes the existing node is kept
            // and the setters below update it.
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.skipCurrentGroup();
            }
            Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy, $composer2);
            Updater.set(ComposeUiNodeSetters.SetLocalMap, localMap, $composer2);
            CompositeKeySetter block = ComposeUiNodeSetters.SetCompositeKey;
            // The composite key is written only on insertion or when the stored key differs, so
            // recompositions that change nothing skip this write.
            if ($composer2.inserting || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                SqlBuilder.applyCompositeKey(compositeKeyHash, $composer2, compositeKeyHash, block);
            }
            Updater.set(ComposeUiNodeSetters.SetModifier, materialized, $composer2);
            // Single digits are padded so that they take two characters, as 12 does.
            String text = StringUtils.padStart(2, String.valueOf(value));

            // Selected entries use 22 sp text and others use 16 sp.
            long longSp$iv = isSelected ? SqlExecutor.sp(22) : SqlExecutor.sp(16);
            long longUnscaled$iv2;
            // Each color branch opens a group with its own key, and the single end(false) below
            // closes whichever group was opened.
            if (isSelected) {
                $composer2.startReplaceableGroup(-35760515);
                longUnscaled$iv2 = ((ContentColors) $composer2.consume(LocalContentColor.Key)).contentColor;
            } else {
                $composer2.startReplaceableGroup(-35758751);
                // Unselected text uses the disabled color at 0.7 alpha.
                longUnscaled$iv2 = ColorUtils.withAlpha(0.7f, ((ContentColors) $composer2.consume(LocalContentColor.Key)).disabledColor);
            }
            $composer2.end(false);
            TextComposable.Text(text, s3_2.d(ModifierCompanion.INSTANCE, isSelected ? 1.0f : 0.5f), longUnscaled$iv2, longSp$iv, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 131056);
            // This group opens whether or not the label is shown, so the group structure is the
            // same in both cases.
            $composer2.startReplaceableGroup(-35754219);
            if (isSelected) {
                SpacerKt.Spacer(SizeKt.height(ModifierCompanion.INSTANCE, 2), $composer2);
                long longSp$iv2 = SqlExecutor.sp(16);
                // ($dirty >> 3) & 14 moves label's change bits (32 or 16) into Text's
                // first-argument slot (4 or 2), because label is Text's first argument.
                TextComposable.Text(label, null, ((ContentColors) $composer2.consume(LocalContentColor.Key)).contentColor, longSp$iv2, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, ($dirty >> 3) & 14 | 3072, 0, 131058);
            }
            $composer2.end(false);
            // Closes the column node started above.
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope needs no restart block; otherwise the block keeps the same four arguments
        // so the function can be called again with them.
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabeledContentRenderer(value, $changed, label, isSelected);
        }
    }
    //endregion

    //region Composable Interfaces
    public static void renderDurationPicker(long value,
                                            Function1 onValueChange,
                                            Modifier modifier,
                                            Composer $composer, final int $changed) {
        // Splits value into hours, minutes and seconds and shows one wheel for each, with spacers
        // of height 8 between them. A pick on any wheel calls onValueChange through a callback
        // that also holds the other two current parts. Only value and onValueChange are compared
        // for changes; modifier gets the fixed bits 384.
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        $composer.startRestartGroup(1506498513);
        Composer $composer2 = $composer;
        // Example: value unchanged adds 2, onValueChange unchanged adds 16, and modifier adds 384.
        // With $changed at 0 the mask is 402, and 402 & 147 = 146, so the body may be skipped.
        int $dirty = $changed | ($composer2.changed(value) ? 4 : 2) | ($composer2.changedInstance(onValueChange) ? 32 : 16) | 384;
        Modifier modifier2;
        if (($dirty & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            $composer2.startReplaceableGroup(455884017);
            // True exactly when value's slot says changed, so the parts are recomputed only then
            // or on first use.
            boolean invalid$iv = ($dirty & 14) == 4;
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == ComposerCompanion.EMPTY) {
                long wholeHours = TimeMath.convert(value, TimeUnit.HOURS);
                int minutesPart = TimeMath.minutesPart(value);
                int secondsPart = TimeMath.secondsPart(value);
                TimeMath.nanosecondsPart(value);
                // Hours are narrowed to int, and the three parts are remembered together as one
                // Triple.
                Triple it = new Triple(Integer.valueOf((int) wholeHours), Integer.valueOf(minutesPart), Integer.valueOf(secondsPart));
                $composer2.updateRememberedValue(it);
                it$iv = it;
            }
            Triple parts = (Triple) it$iv;
            $composer2.end(false);
            int currentHours = ((Number) parts.first).intValue();
            int currentMinutes = ((Number) parts.second).intValue();
            int currentSeconds = ((Number) parts.third).intValue();
            $composer2.startReplaceableGroup(455888260);
            Object it$iv2 = $composer2.rememberedValue();
            // The hour list has no inputs that change, so it is built once: 0 through the whole
            // hours of maxDurationMillis.
            if (it$iv2 == ComposerCompanion.EMPTY) {
                List it = ListUtils.toList(new IntRange(0, (int) TimeMath.convert(maxDurationMillis, TimeUnit.HOURS), 1));
                $composer2.updateRememberedValue(it);
                it$iv2 = it;
            }
            List hoursList = (List) it$iv2;
            $composer2.end(false);
            $composer2.startReplaceableGroup(455894263);
            boolean invalid$iv2 = $composer2.changed(currentHours);
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv3 == ComposerCompanion.EMPTY) {
                // At the maximum hour the minute wheel gets the list from createOptions(0) instead
                // of 0 to 59; any lower hour keeps the full range.
                List it2 = currentHours == TimeMath.convert(maxDurationMillis, TimeUnit.HOURS) ? ViewVisibilityUtils.createOptions(0) : minuteValues;
                $composer2.updateRememberedValue(it2);
                it$iv3 = it2;
            }
            List minutesList = (List) it$iv3;
            $composer2.end(false);
            $composer2.startReplaceableGroup(455900894);
            boolean invalid$iv3 = $composer2.changed(currentHours) | $composer2.changed(currentMinutes);
            Object it$iv4 = $composer2.rememberedValue();
            if (invalid$iv3 || it$iv4 == ComposerCompanion.EMPTY) {
                // Seconds are narrowed only when the hour is at the maximum and minutes are 0. For
                // example, 3 h 20 m and 4 h 5 m keep 0 to 59, while 4 h 0 m uses createOptions(0).
                List it3 = currentHours == TimeMath.convert(maxDurationMillis, TimeUnit.HOURS) && currentMinutes == 0 ? ViewVisibilityUtils.createOptions(0) : minuteValues;
                $composer2.updateRememberedValue(it3);
                it$iv4 = it3;
            }
            List ssList = (List) it$iv4;
            $composer2.end(false);
            // Column centered on both axes and filling the width; it holds the hour, minute and
            // second wheels in that order.
            MeasurePolicy measurePolicy = StreamMode.createPolicy(Arrangement.Center, Alignment.CenterHorizontally, $composer2, 54);
            int compositeKeyHash = $composer2.currentKey;
            CompositionLocalMap localMap = $composer2.getCurrentLocals();
            Modifier material = ComposedModifier.materialize(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), $composer2);
            ComposeUiNodes.Companion.getClass();
            NodeFactory factory = ComposeUiNodeSetters.Constructor;
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.skipCurrentGroup();
            }
            Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy, $composer2);
            Updater.set(ComposeUiNodeSetters.SetLocalMap, localMap, $composer2);
            CompositeKeySetter block = ComposeUiNodeSetters.SetCompositeKey;
            if ($composer2.inserting || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                SqlBuilder.applyCompositeKey(compositeKeyHash, $composer2, compositeKeyHash, block);
            }
            Updater.set(ComposeUiNodeSetters.SetModifier, material, $composer2);
            $composer2.startReplaceableGroup(1285241853);
            // The hour callback captures the current minutes and seconds, so it is rebuilt when
            // either one changes or when onValueChange's slot says changed (($dirty & 112) == 32).
            boolean invalid$iv4 = $composer2.changed(currentMinutes) | $composer2.changed(currentSeconds) | (($dirty & 112) == 32);
            Object it$iv5 = $composer2.rememberedValue();
            if (invalid$iv4 || it$iv5 == ComposerCompanion.EMPTY) {
                // Mode 0 marks the hour wheel, and modes 1 and 2 below mark minutes and seconds;
                // each callback captures the two parts its own wheel does not set.
                it$iv5 = new TimeSelectLambda(currentMinutes, currentSeconds, onValueChange, 0);
                $composer2.updateRememberedValue(it$iv5);
            }
            Function1 onHoursChange = (Function1) it$iv5;
            $composer2.end(false);
            // The hour wheel goes through PickerColumn.render, while the minute and second wheels
            // go through SqlPlaceholders.renderWheel, each with its own content style.
            PickerColumn.render(hoursList, currentHours, onHoursChange, null, 0.0f, 0, PickerColumnStyles.HourColumnContent, $composer2, 1_572_864, 56);
            SpacerKt.Spacer(SizeKt.height(ModifierCompanion.INSTANCE, 8), $composer2);
            $composer2.startReplaceableGroup(1285262253);
            boolean invalid$iv5 = $composer2.changed(currentHours) | $composer2.changed(currentSeconds) | (($dirty & 112) == 32);
            Object it$iv6 = $composer2.rememberedValue();
            if (invalid$iv5 || it$iv6 == ComposerCompanion.EMPTY) {
                it$iv6 = new TimeSelectLambda(currentHours, currentSeconds, onValueChange, 1);
                $composer2.updateRememberedValue(it$iv6);
            }
            Function1 onMinutesChange = (Function1) it$iv6;
            $composer2.end(false);
            SqlPlaceholders.renderWheel(minutesList, currentMinutes, onMinutesChange, null, 0, 0.0f, null, PickerColumnStyles.MinuteLabelContent, $composer2, 12_582_912, 120);
            SpacerKt.Spacer(SizeKt.height(ModifierCompanion.INSTANCE, 8), $composer2);
            $composer2.startReplaceableGroup(1285280173);
            boolean invalid$iv6 = $composer2.changed(currentHours) | $composer2.changed(currentMinutes) | (($dirty & 112) == 32);
            Object it$iv7 = $composer2.rememberedValue();
            if (invalid$iv6 || it$iv7 == ComposerCompanion.EMPTY) {
                it$iv7 = new TimeSelectLambda(currentHours, currentMinutes, onValueChange, 2);
                $composer2.updateRememberedValue(it$iv7);
            }
            Function1 onSecondsChange = (Function1) it$iv7;
            $composer2.end(false);
            SqlPlaceholders.renderWheel(ssList, currentSeconds, onSecondsChange, null, 0, 0.0f, null, PickerColumnStyles.SecondLabelContent, $composer2, 12_582_912, 120);
            // Closes the column node.
            $composer2.end(true);
            // In this branch the restart block receives the companion modifier; the caller's
            // modifier reaches it only when the body was skipped.
            modifier2 = ModifierCompanion.INSTANCE;
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DurationPickerContent(value, onValueChange, modifier2, $changed);
        }
    }

    /**
     * Shows an EventSearchDuration as a unit wheel followed by minute and second wheels. The
     * interval is first converted to total seconds and then split into minutes and seconds. Each
     * time wheel's callback captures value and the other displayed part, so a pick can report a
     * full duration through onValueChange.
     */
    public static void renderTimePicker(EventSearchDuration value,
                                        Function1 onValueChange,
                                        Modifier modifier, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(value, "value");
        int interval = value.interval;
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        $composer.startRestartGroup(56853539);
        Composer $composer2 = $composer;
        // Only value gets a computed slot, and onValueChange is never compared here. Skipping
        // therefore also requires the caller to have set bit 16 in $changed.
        int $dirty = $changed | ($composer2.changed(value) ? 4 : 2) | 384;
        Modifier modifier2;
        if (($dirty & 147) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            int totalSeconds;
            int minutes;
            int seconds;
            $composer2.startReplaceableGroup(287448038);
            boolean invalid$iv = ($dirty & 14) == 4;
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv || it$iv2 == ComposerCompanion.EMPTY) {
                // Minutes are scaled to seconds; any other unit uses interval as it is. Example:
                // interval 2 in Minutes gives 120, while interval 75 in another unit stays 75.
                it$iv2 = value.units == DurationUnits.Minutes ? interval * 60 : interval;
                $composer2.updateRememberedValue(it$iv2);
            }
            totalSeconds = ((Number) it$iv2).intValue();
            $composer2.end(false);
            $composer2.startReplaceableGroup(287452449);
            // Minutes and seconds are cached against totalSeconds, so they are recomputed only
            // when the total changes.
            invalid$iv = $composer2.changed(totalSeconds);
            it$iv2 = $composer2.rememberedValue();
            if (invalid$iv || it$iv2 == ComposerCompanion.EMPTY) {
                // Integer division: 120 gives 2 minutes and 75 gives 1.
                it$iv2 = totalSeconds / 60;
                $composer2.updateRememberedValue(it$iv2);
            }
            minutes = ((Number) it$iv2).intValue();
            $composer2.end(false);
            $composer2.startReplaceableGroup(287454689);
            invalid$iv = $composer2.changed(totalSeconds);
            it$iv2 = $composer2.rememberedValue();
            if (invalid$iv || it$iv2 == ComposerCompanion.EMPTY) {
                // Remainder: 120 gives 0 seconds and 75 gives 15.
                it$iv2 = totalSeconds % 60;
                $composer2.updateRememberedValue(it$iv2);
            }
            seconds = ((Number) it$iv2).intValue();
            $composer2.end(false);
            MeasurePolicy measurePolicy = StreamMode.createPolicy(Arrangement.Center, Alignment.CenterHorizontally, $composer2, 54);
            int compositeKeyHash = $composer2.currentKey;
            CompositionLocalMap localMap = $composer2.getCurrentLocals();
            Modifier materialized = ComposedModifier.materialize(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), $composer2);
            ComposeUiNodes.Companion.getClass();
            NodeFactory factory = ComposeUiNodeSetters.Constructor;
            $composer2.startNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.skipCurrentGroup();
            }
            Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, measurePolicy, $composer2);
            Updater.set(ComposeUiNodeSetters.SetLocalMap, localMap, $composer2);
            CompositeKeySetter block = ComposeUiNodeSetters.SetCompositeKey;
            if ($composer2.inserting || !Intrinsics.areEqual($composer2.rememberedValue(), compositeKeyHash)) {
                SqlBuilder.applyCompositeKey(compositeKeyHash, $composer2, compositeKeyHash, block);
            }
            Updater.set(ComposeUiNodeSetters.SetModifier, materialized, $composer2);
            // The unit's ordinal indexes labels, which was filled in SearchUnit entry order.
            int unitIndex = value.searchUnit.ordinal();
            $composer2.startReplaceableGroup(-1755476536);
            boolean invalid$iv3 = ($dirty & 14) == 4;
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid$iv3 || it$iv3 == ComposerCompanion.EMPTY) {
                // The unit callback captures onValueChange and value and is rebuilt only when
                // value changes.
                it$iv3 = new ActionLambda(14, onValueChange, value);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function1 onUnitChange = (Function1) it$iv3;
            $composer2.end(false);
            // The unit wheel has a fixed height of 32 and passes null as its item content.
            PickerColumn.render(labels, unitIndex, onUnitChange, SizeKt.height(ModifierCompanion.INSTANCE, 32), 0.0f, 0, null, $composer2, 3072, 112);
            SpacerKt.Spacer(SizeKt.height(ModifierCompanion.INSTANCE, 8), $composer2);
            $composer2.startReplaceableGroup(-1755464539);
            // The minute callback captures the current seconds, so it is rebuilt when seconds or
            // value change.
            boolean invalid$iv4 = $composer2.changed(seconds) | (($dirty & 14) == 4);
            Object it$iv4 = $composer2.rememberedValue();
            if (invalid$iv4 || it$iv4 == ComposerCompanion.EMPTY) {
                it$iv4 = new DurationFieldLambda(seconds, onValueChange, value, 0);
                $composer2.updateRememberedValue(it$iv4);
            }
            Function1 onMinutesChange = (Function1) it$iv4;
            $composer2.end(false);
            // Both time wheels list 0 to 59 from minuteValues. The last DurationFieldLambda
            // argument, 0 here and 1 below, tells the minute callback from the second callback.
            SqlPlaceholders.renderWheel(minuteValues, minutes, onMinutesChange, null, 0, 0.0f, null, PickerColumnStyles.MinuteColumnContent, $composer2, 12_582_912, 120);
            SpacerKt.Spacer(SizeKt.height(ModifierCompanion.INSTANCE, 8), $composer2);
            $composer2.startReplaceableGroup(-1755445499);
            // The second callback captures the current minutes instead of the seconds.
            boolean invalid$iv5 = (($dirty & 14) == 4) | $composer2.changed(minutes);
            Object it$iv5 = $composer2.rememberedValue();
            if (invalid$iv5 || it$iv5 == ComposerCompanion.EMPTY) {
                it$iv5 = new DurationFieldLambda(minutes, onValueChange, value, 1);
                $composer2.updateRememberedValue(it$iv5);
            }
            Function1 onSecondsChange = (Function1) it$iv5;
            $composer2.end(false);
            SqlPlaceholders.renderWheel(minuteValues, seconds, onSecondsChange, null, 0, 0.0f, null, PickerColumnStyles.SecondColumnContent, $composer2, 12_582_912, 120);
            $composer2.end(true);
            // As in renderDurationPicker, this branch passes the companion modifier to the restart
            // block.
            modifier2 = ModifierCompanion.INSTANCE;
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps value, onValueChange, the modifier and $changed so that the scope
            // can run this function again.
            endRestartGroup.block = new RecomposeBlock(value, onValueChange, modifier2, $changed, 3);
        }
    }
    //endregion
}
