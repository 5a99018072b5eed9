/*
 * Caches the device's current UTC offset in minutes and its language-country locale tag; refresh
 * fills both, and each getter calls ensureInitialized before returning its field.
 */
package app.runtime;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeZoneInfo extends CachedInfo {
    public long offsetMinutes;
    public String localeTag;

    public TimeZoneInfo(Core core) {
        super(core);
    }

    @Override
    public final boolean refresh() {
        Calendar calendar = Calendar.getInstance();
        // Zone plus daylight offset in milliseconds, truncated to whole minutes: 3600000 + 3600000
        // gives 120.
        offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        // Load the device locale
        localeTag = locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return localeTag;
    }
}
