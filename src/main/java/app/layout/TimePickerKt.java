/*
 * Draws a 12-hour time picker: three wheels for hour, minute and second, then an AM/PM text
 * picker, with the choices limited by an optional maximum time. TimePicker works out the 12-hour
 * hour and the PM flag from time. It caches filtered lists of allowed periods, hours, minutes and
 * seconds, and builds handlers that turn a wheel index back into a call through one shared
 * TimePartsHandler. Each cached value is rebuilt only when an input it compares reports a change
 * or its slot holds the empty marker t0.k_2.a. At the end the arguments are stored in a
 * TimePickerWrapper so the call can be repeated.
 */
package app.layout;

import app.dispatch.s0_2;
import app.dispatch.u0_2;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.device.ConnectJob;
import app.device.DispatchLambda;
import app.text.TextPickerKt;
import app.wheel.WheelPickerKt;

import app.task2.p3_2;
import app.task2.q3_2;
import app.task2.r3_2;

import t0.g1_2;
import t0.i2_2;
import t0.m1_2;
import t0.q0_2;

public abstract class TimePickerKt {
    /**
     * Used below as 12-hour hour labels. In AM the 12 maps to 24-hour 0; in PM it stays 12.
     */
    public static final List hours = nb.n_2.L0(new gc.d(1, 12, 1));
    public static final List minutes = nb.n_2.L0(new gc.d(0, 59, 1));
    /**
     * The period index is found with indexOf on these exact strings, so the entries must stay "AM"
     * and "PM".
     */
    public static final List amPm = nb.o_2.R(new String[]{"AM", "PM"});

    /**
     * maxTime may be null, which means no limit. Once the body runs, flags is replaced with 3 and
     * the modifier with the base modifier, and those values go into the stored wrapper.
     */
    public static final void TimePicker(LocalTime time, ac.k_2 onValueChange, f1.p_2 modifier, int flags, LocalTime maxTime, t0.n_2 composer, int changed) {
        bc.k_2.e(onValueChange, "onValueChange");
        composer.T(-1521688398);
        int dirty;
        // For time, onValueChange and maxTime, a zero slot in changed means the value is compared
        // here. A difference adds the higher bit, otherwise the lower one; for example a different
        // time adds 4, an unchanged one adds 2.
        if ((changed & 6) == 0) {
            dirty = (composer.i(time) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.i(onValueChange) ? 32 : 16) : dirty) | 0xd80;
        int dirty2 = ((changed & 0x6000) == 0 ? dirty1 | (composer.i(maxTime) ? 16384 : 8192) : dirty1) | 0x30000;
        f1.p_2 actualModifier;
        // The body is skipped only when the masked bits equal exactly 74898 and composer.x() is
        // true. In that case the incoming modifier is kept for the wrapper.
        if ((0x12493 & dirty2) == 74898 && composer.x()) {
            composer.N();
            actualModifier = modifier;
        } else {
            composer.S(1501301207);
            boolean jobChanged = composer.i(null) | composer.i(time);
            // callbackBits == 32 means onValueChange was found to differ in the bit computation
            // above.
            int callbackBits = dirty2 & 0x70;
            boolean jobInvalid = jobChanged | callbackBits == 32 | composer.i(maxTime);
            Object jobValue = composer.H();
            q0_2 empty = t0.k_2.a;
            if (jobInvalid || jobValue == empty) {
                ConnectJob connectJob = new ConnectJob(time, onValueChange, maxTime, null, 4);
                composer.c0(connectJob);
                jobValue = connectJob;
            }
            ac.n_2 block = (ac.n_2) jobValue;
            composer.p(false);
            qb.h_2 context = composer.b.h();
            // The ConnectJob block is wrapped in a t0.o0 with the context from composer.b.h(). A
            // new wrapper is cached when time or maxTime compares as changed.
            boolean effectInvalid = composer.g(time) | composer.g(null) | composer.g(maxTime);
            Object effectValue = composer.H();
            if (effectInvalid || effectValue == empty) {
                effectValue = new t0.o0(context, block);
                composer.c0(effectValue);
            }
            t0.o0 effect = (t0.o0) effectValue;
            boolean isPm;
            // Hours 12 to 23 count as PM, so noon is 12 PM and midnight is 12 AM.
            if (time.getHour() >= 12) {
                isPm = true;
            } else {
                isPm = false;
            }
            int hour = time.getHour();
            composer.S(1501310400);
            boolean hourChanged = composer.e(hour);
            Object hour12Value = composer.H();
            if (hourChanged || hour12Value == empty) {
                // Examples: hour 0 gives 12, 12 gives 12, 13 gives 1 and 9 gives 9.
                int remainder = time.getHour() % 12;
                hour12Value = remainder == 0 ? 12 : remainder;
                composer.c0(hour12Value);
            }
            int hour12 = ((Number) hour12Value).intValue();
            composer.p(false);
            composer.S(1501318749);
            boolean periodsInvalid = composer.g(null) | composer.g(maxTime);
            Object periodsValue = composer.H();
            String am = "AM";
            if (periodsInvalid || periodsValue == empty) {
                // A maximum time before noon leaves only AM selectable
                periodsValue = maxTime != null && maxTime.getHour() < 12 ? hi.c_2.F("AM") : TimePickerKt.amPm;
                composer.c0(periodsValue);
            }
            List periods = (List) periodsValue;
            composer.p(false);
            composer.S(1501334242);
            boolean hoursInvalid = composer.h(isPm) | composer.g(null) | composer.g(maxTime);
            Object hoursValue = composer.H();
            if (hoursInvalid || hoursValue == empty) {
                ArrayList filteredHours = new ArrayList<>();
                hoursValue = filteredHours;
                Iterator iterator = TimePickerKt.hours.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Convert the 12-hour value to 24-hour form before comparing with the maximum
                    int hour24 = ((Number) item).intValue();
                    if (isPm && hour24 < 12) {
                        hour24 += 12;
                    } else if (!isPm && hour24 == 12) {
                        hour24 = 0;
                    }
                    Integer maxHour;
                    // When AM is shown and the maximum is at or after noon, the limit becomes 11,
                    // so every AM hour stays. Otherwise the maximum's hour applies directly. With
                    // a maximum of 14:30 in PM, 12, 1 and 2 remain (24-hour 12, 13, 14). With a
                    // maximum of 09:15 in AM, 12 and 1 to 9 remain. With 09:15 in PM, no hour
                    // remains.
                    if (!isPm && maxTime != null && maxTime.getHour() >= 12) {
                        maxHour = 11;
                    } else if (maxTime == null) {
                        maxHour = null;
                    } else {
                        maxHour = maxTime.getHour();
                    }
                    if (maxHour == null || hour24 <= maxHour.intValue()) {
                        filteredHours.add(item);
                    }
                }
                composer.c0(hoursValue);
            }
            List allowedHours = (List) hoursValue;
            composer.p(false);
            composer.S(1501355286);
            boolean minutesInvalid = composer.h(isPm) | composer.e(hour12) | composer.g(null) | composer.g(maxTime);
            Object minutesValue = composer.H();
            // baseValues starts as the shared 0 to 59 list and also serves as the base for the
            // seconds filter below.
            Iterable baseValues = TimePickerKt.minutes;
            if (minutesInvalid || minutesValue == empty) {
                // This compares time's 24-hour hour with the maximum's hour. With a maximum of
                // 14:30 and a time of 14:05, minutes 0 to 30 remain; in any other hour all 60
                // stay.
                if (maxTime != null && time.getHour() == maxTime.getHour()) {
                    ArrayList filteredMinutes = new ArrayList<>();
                    for (Object item : baseValues) {
                        if (((Number) item).intValue() <= maxTime.getMinute()) {
                            filteredMinutes.add(item);
                        }
                    }
                    minutesValue = filteredMinutes;
                } else {
                    minutesValue = baseValues;
                }
                composer.c0(minutesValue);
            }
            List allowedMinutes = (List) minutesValue;
            composer.p(false);
            int minute = time.getMinute();
            composer.S(1501369448);
            boolean periodOrHourChanged = composer.h(isPm) | composer.e(hour12);
            boolean secondsInvalid = composer.e(minute) | periodOrHourChanged | composer.g(null) | composer.g(maxTime);
            Object secondsValue = composer.H();
            if (secondsInvalid || secondsValue == empty) {
                // Seconds are limited only when both hour and minute match the maximum. For
                // example, a maximum of 14:30:20 at 14:30 leaves 0 to 20; otherwise the full list
                // is cached.
                if (maxTime != null && time.getHour() == maxTime.getHour() && time.getMinute() == maxTime.getMinute()) {
                    ArrayList filteredSeconds = new ArrayList<>();
                    for (Object item : baseValues) {
                        if (((Number) item).intValue() <= maxTime.getSecond()) {
                            filteredSeconds.add(item);
                        }
                    }
                    baseValues = filteredSeconds;
                }
                composer.c0(baseValues);
                secondsValue = baseValues;
            }
            List allowedSeconds = (List) secondsValue;
            composer.p(false);
            composer.S(1501387304);
            boolean partsInvalid = composer.i(null) | composer.i(maxTime) | callbackBits == 32;
            Object partsValue = composer.H();
            if (partsInvalid || partsValue == empty) {
                // This single handler takes all four parts from every wheel handler. It is rebuilt
                // when maxTime or the callback changes.
                partsValue = new TimePartsHandler(maxTime, onValueChange);
                composer.c0(partsValue);
            }
            ac.p_2 onPartsChange = (ac.p_2) partsValue;
            composer.p(false);
            u0_2 rowPolicy = s0_2.a(a0.j.d, f1.c_2.C, composer, 54);
            int keyHash = composer.P;
            g1_2 locals = composer.m();
            f1.m_2 baseModifier = f1.m_2.a;
            f1.p_2 materialized = f1.a_2.c(baseModifier, composer);
            d2.i.i.getClass();
            d2.z_2 factory = d2.h_2.b;
            composer.V();
            // The node is set up the same way as in the picker content: l(factory) or f0()
            // depending on composer.O, then the policy, locals, key hash and modifier.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.f0();
            }
            t0.b_2.s(d2.h_2.e, rowPolicy, composer);
            t0.b_2.s(d2.h_2.d, locals, composer);
            d2.g_2 setKeyHash = d2.h_2.f;
            if (composer.O || !bc.k_2.a(composer.H(), keyHash)) {
                h3.d.s(keyHash, composer, keyHash, setKeyHash);
            }
            t0.b_2.s(d2.h_2.c, materialized, composer);
            // An empty hour list, as with PM under a morning maximum, falls back to a one-item
            // list holding the current hour so the wheel still has an entry. indexOf on the empty
            // list returns -1, so the index becomes 0.
            List hourItems = allowedHours.isEmpty() ? hi.c_2.F(Integer.valueOf(hour12)) : allowedHours;
            int hourIndex = allowedHours.indexOf(hour12);
            if (hourIndex < 0) {
                hourIndex = 0;
            }
            composer.S(-1417725786);
            // The hour handler depends on the filtered list, the shared handler, time and the
            // period, and is rebuilt when any of them changes.
            boolean hourHandlerInvalid = composer.i(allowedHours) | composer.g(onPartsChange) | composer.i(time) | composer.h(isPm);
            Object hourHandlerValue = composer.H();
            if (hourHandlerInvalid || hourHandlerValue == empty) {
                hourHandlerValue = new HourChangeHandler(allowedHours, onPartsChange, time, isPm);
                composer.c0(hourHandlerValue);
            }
            ac.k_2 onHourSelected = (ac.k_2) hourHandlerValue;
            composer.p(false);
            // The wheel calls get dirty2 shifted left by three and masked with 0xe000. The labeled
            // wheels also OR in 0x180000.
            int pickerChanged = dirty2 << 3 & 0xe000;
            WheelPickerKt.WheelPicker(hourItems, hourIndex, onHourSelected, null, 3, 0.0F, null, null, composer, pickerChanged, 232);
            i2_2 typographyLocal = r3_2.a;
            o2.m0_2 separatorStyle = ((q3_2) composer.k(typographyLocal)).f;
            float separatorPadding = 4;
            f1.p_2 separatorModifier = androidx.compose.foundation.layout.b_2.j(baseModifier, separatorPadding, 0.0F, 2);
            i2_2 colorsLocal = q0.z_2.a;
            p3_2.b(":", separatorModifier, ((q0.x_2) composer.k(colorsLocal)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, separatorStyle, composer, 54, 0, 65528);
            // Minutes and seconds use the same fallback as hours: an empty list turns into the
            // current value alone, at index 0.
            List minuteItems = allowedMinutes.isEmpty() ? hi.c_2.F(Integer.valueOf(time.getMinute())) : allowedMinutes;
            int minuteFound = allowedMinutes.indexOf(time.getMinute());
            int minuteIndex = minuteFound < 0 ? 0 : minuteFound;
            composer.S(-1417704188);
            boolean minuteHandlerInvalid = composer.i(allowedMinutes) | composer.g(onPartsChange) | composer.e(hour12) | composer.i(time) | composer.h(isPm);
            Object minuteHandlerValue = composer.H();
            if (minuteHandlerInvalid || minuteHandlerValue == empty) {
                ValueChangeHandler handler = new ValueChangeHandler(allowedMinutes, onPartsChange, hour12, time, isPm, 0);
                composer.c0(handler);
                minuteHandlerValue = handler;
            }
            ac.k_2 onMinuteSelected = (ac.k_2) minuteHandlerValue;
            composer.p(false);
            composer.S(-1417695833);
            Object minuteLabelValue = composer.H();
            if (minuteLabelValue == empty) {
                // The label lambda depends on no input, so it is created only while the slot holds
                // the empty marker and is then reused.
                minuteLabelValue = new DispatchLambda(26);
                composer.c0(minuteLabelValue);
            }
            ac.k_2 minuteLabel = (ac.k_2) minuteLabelValue;
            composer.p(false);
            int labeledChanged = pickerChanged | 0x180000;
            WheelPickerKt.WheelPicker(minuteItems, minuteIndex, onMinuteSelected, null, 3, 0.0F, minuteLabel, null, composer, labeledChanged, 168);
            o2.m0_2 secondSeparatorStyle = ((q3_2) composer.k(typographyLocal)).f;
            p3_2.b(":", androidx.compose.foundation.layout.b_2.j(baseModifier, separatorPadding, 0.0F, 2), ((q0.x_2) composer.k(colorsLocal)).a, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, secondSeparatorStyle, composer, 54, 0, 65528);
            List secondItems = allowedSeconds.isEmpty() ? hi.c_2.F(Integer.valueOf(time.getSecond())) : allowedSeconds;
            int secondIndex = allowedSeconds.indexOf(time.getSecond());
            if (secondIndex < 0) {
                secondIndex = 0;
            }
            composer.S(-1417680656);
            boolean secondHandlerInvalid = composer.i(allowedSeconds) | composer.g(onPartsChange) | composer.e(hour12) | composer.i(time) | composer.h(isPm);
            Object secondHandlerValue = composer.H();
            if (secondHandlerInvalid || secondHandlerValue == empty) {
                // Kind 1 makes the handler replace the second and keep the minute from time; the
                // minute handler above uses kind 0.
                ValueChangeHandler handler = new ValueChangeHandler(allowedSeconds, onPartsChange, hour12, time, isPm, 1);
                composer.c0(handler);
                secondHandlerValue = handler;
            }
            ac.k_2 onSecondSelected = (ac.k_2) secondHandlerValue;
            composer.p(false);
            composer.S(-1417668953);
            Object secondLabelValue = composer.H();
            if (secondLabelValue == empty) {
                secondLabelValue = new DispatchLambda(27);
                composer.c0(secondLabelValue);
            }
            ac.k_2 secondLabel = (ac.k_2) secondLabelValue;
            composer.p(false);
            WheelPickerKt.WheelPicker(secondItems, secondIndex, onSecondSelected, null, 3, 0.0F, secondLabel, null, composer, labeledChanged, 168);
            // An 8-unit spacer separates the last wheel from the period picker.
            a0.c_2.a(androidx.compose.foundation.layout.c_2.n(baseModifier, 8), composer);
            int periodFound = periods.indexOf(isPm ? "PM" : am);
            // If the current period is not in the list, the index falls back to 0; for example PM
            // when only AM is allowed selects AM.
            int periodIndex = periodFound < 0 ? 0 : periodFound;
            composer.S(-1417659634);
            boolean periodHandlerInvalid = composer.i(periods) | composer.h(isPm) | composer.g(onPartsChange) | composer.e(hour12) | composer.i(time);
            Object periodHandlerValue = composer.H();
            if (periodHandlerInvalid || periodHandlerValue == empty) {
                // This constructor sets kind 2, so selecting a period changes only the PM flag.
                ValueChangeHandler handler = new ValueChangeHandler(periods, isPm, onPartsChange, hour12, time);
                composer.c0(handler);
                periodHandlerValue = handler;
            }
            ac.k_2 onPeriodSelected = (ac.k_2) periodHandlerValue;
            composer.p(false);
            TextPickerKt.TextPicker(periods, periodIndex, onPeriodSelected, null, 0.0F, 0, null, composer, 0, 120);
            composer.p(true);
            actualModifier = baseModifier;
            // The replay below stores 3, not the caller's flags, once the body has run.
            flags = 3;
        }
        // If composer.r() returns a scope, its d field gets a wrapper holding these arguments and
        // the original changed value. With a null scope nothing is stored.
        m1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new TimePickerWrapper(time, onValueChange, actualModifier, flags, maxTime, changed);
        }
    }
}
