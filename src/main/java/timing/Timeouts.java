/*
 * Turns a nanosecond reading into a value based on Clock's elapsed time, and sends the two long
 * extremes down a separate path that ignores that time.
 */
package timing;

import app.collect.Intrinsics;

import app.data.DateTimePickerDialog;

public abstract class Timeouts implements Comparable {
   public static long toDeadlineNanos(long reading) {
      long start = Clock.elapsedNanos();
      TimeScale unit = TimeScale.NANOSECONDS;
      Intrinsics.e(unit, "unit");
      // Long.MAX_VALUE and Long.MIN_VALUE mark an infinite reading
      return (1L | reading - 1L) == Long.MAX_VALUE ? AndroidCanvas.k(DateTimePickerDialog.B(reading)) : DateTimePickerDialog.F(start, reading, unit);
   }
}
