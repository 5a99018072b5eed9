package app.layout;

import java.time.LocalTime;
import java.util.List;

public final class ItemSelectedCallback implements ac.k_2 {
    public final ac.p_2 column;
    public final boolean is12Hour;
    public final List literal;
    public final LocalTime time;

    public ItemSelectedCallback(List list, ac.p_2 function4, LocalTime localTime, boolean z) {
        this.literal = list;
        this.column = function4;
        this.time = localTime;
        this.is12Hour = z;
    }

    @Override
    public final Object k(Object obj) {
        // The list index maps to a value; a missing index yields null and nothing is reported.
        Integer num = (Integer) nb.n_2.o0(((Number) obj).intValue(), this.literal);
        if (num != null) {
            // Only the hour comes from the list; minute and second are taken from time, which must
            // not be null.
            this.column.l(Integer.valueOf(num.intValue()), this.time.getMinute(), this.time.getSecond(), Boolean.valueOf(this.is12Hour));
        }
        return mb.a0_2.a;
    }
}
