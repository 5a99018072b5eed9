/*
 * Limits a date picker to the past, up to the moment this class was initialized, with the year
 * taken in the system default zone.
 */
package app.layout;

import java.time.Instant;
import java.time.ZoneId;

import androidx.compose.material3.SelectableDates;

public final class PastDateValidator implements SelectableDates {
    public static final PastDateValidator INSTANCE = new PastDateValidator();
    public static final Instant creationInstant = Instant.now();
    public static final int currentYear = PastDateValidator.creationInstant.atZone(ZoneId.systemDefault()).getYear();

    @Override
    public final boolean isSelectableYear(int year) {
        return year <= currentYear;
    }

    @Override
    public final boolean isSelectableDate(long utcTimeMillis) {
        // Raw UTC millis are compared, so later dates stay rejected while the app runs.
        return utcTimeMillis <= creationInstant.toEpochMilli();
    }
}
