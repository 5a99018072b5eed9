/*
 * Turns a selected wheel index into a call of the shared four-argument callback with hour, minute,
 * second and a PM flag, chosen by kind. Kind 0 replaces the minute and kind 1 replaces the second
 * with the picked list entry, taking the other part from time. Kind 2, set only by the second
 * constructor, replaces the PM flag. In every kind, selected supplies the hour argument.
 */
package app.layout;

import java.time.LocalTime;
import java.util.List;

public final class ValueChangeHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List values;
    public final kotlin.jvm.functions.Function4 onValueChange;
    public final int selected;
    public final LocalTime time;
    public final boolean pm;

    public ValueChangeHandler(List values, kotlin.jvm.functions.Function4 onValueChange, int selected, LocalTime time, boolean pm, int kind) {
        this.kind = kind;
        this.values = values;
        this.onValueChange = onValueChange;
        this.selected = selected;
        this.time = time;
        this.pm = pm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // getOrNull returns null for an index outside values, for example index 5 on a
                // three-entry list, so such a selection makes no call.
                Integer minute = (Integer) kotlin.collections.CollectionsKt.getOrNull(this.values, ((Number) obj).intValue());
                if (minute != null) {
                    this.onValueChange.invoke(Integer.valueOf(this.selected), minute, Integer.valueOf(this.time.getSecond()), Boolean.valueOf(this.pm));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Integer second = (Integer) kotlin.collections.CollectionsKt.getOrNull(this.values, ((Number) obj).intValue());
                if (second != null) {
                    this.onValueChange.invoke(Integer.valueOf(this.selected), Integer.valueOf(this.time.getMinute()), second, Boolean.valueOf(this.pm));
                }
                return kotlin.Unit.INSTANCE;
            default:
                String period = (String) kotlin.collections.CollectionsKt.getOrNull(this.values, ((Number) obj).intValue());
                if (period != null) {
                    boolean equals = period.equals("PM");
                    // The callback runs only when the picked period differs from the current one,
                    // so picking PM while already in PM does nothing.
                    if (equals != this.pm) {
                        this.onValueChange.invoke(Integer.valueOf(this.selected), Integer.valueOf(this.time.getMinute()), Integer.valueOf(this.time.getSecond()), Boolean.valueOf(equals));
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ValueChangeHandler(List values, boolean pm, kotlin.jvm.functions.Function4 onValueChange, int selected, LocalTime time) {
        this.kind = 2;
        this.values = values;
        this.pm = pm;
        this.onValueChange = onValueChange;
        this.selected = selected;
        this.time = time;
    }
}
