/*
 * Turns an hour, minute, second and PM flag into a LocalTime, caps it at the stored time when that
 * is non-null, and passes the result to onTimeChanged.
 */
package app.layout;

import java.time.LocalTime;

public final class TimeSelectedCallback implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1 onTimeChanged;
    public final LocalTime time;

    public TimeSelectedCallback(LocalTime localTime, kotlin.jvm.functions.Function1 function1) {
        this.time = localTime;
        this.onTimeChanged = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int hour = ((Number) obj).intValue();
        int minute = ((Number) obj2).intValue();
        int second = ((Number) obj3).intValue();
        boolean isPm = ((Boolean) obj4).booleanValue();
        // Convert the 12-hour clock value to a 24-hour one
        if (isPm) {
            // For example, 3 with PM becomes 15, 12 with PM stays 12, and 12 without PM becomes 0.
            hour = hour == 12 ? 12 : hour + 12;
        } else if (hour == 12) {
            hour = 0;
        }
        // LocalTime.of throws DateTimeException for out-of-range values, such as hour 13 with the
        // PM flag, which becomes 25.
        LocalTime time = LocalTime.of(hour, minute, second);
        LocalTime localTime = this.time;
        // Never report a time later than the given bound
        if (localTime != null && time.isAfter(localTime)) {
            time = localTime;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(time);
        this.onTimeChanged.invoke(time);
        return kotlin.Unit.INSTANCE;
    }
}
