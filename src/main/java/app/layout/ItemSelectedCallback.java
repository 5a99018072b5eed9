/*
 * Maps a selected list position to an integer from the stored list. It forwards that integer, the
 * stored time's minute and second, and the is12Hour flag to the four-argument column function.
 */
package app.layout;

import java.time.LocalTime;
import java.util.List;

public final class ItemSelectedCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function4 column;
    public final boolean is12Hour;
    public final List literal;
    public final LocalTime time;

    public ItemSelectedCallback(List list, kotlin.jvm.functions.Function4 function4, LocalTime localTime, boolean z) {
        this.literal = list;
        this.column = function4;
        this.time = localTime;
        this.is12Hour = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // getOrNull yields null for a negative or too-large position, so such a selection invokes
        // nothing.
        Integer num = (Integer) kotlin.collections.CollectionsKt.getOrNull(this.literal, ((Number) obj).intValue());
        if (num != null) {
            this.column.invoke(Integer.valueOf(num.intValue()), this.time.getMinute(), this.time.getSecond(), Boolean.valueOf(this.is12Hour));
        }
        return kotlin.Unit.INSTANCE;
    }
}
