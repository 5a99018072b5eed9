/*
 * Formats epoch-millisecond times as a date and time in a location's time zone, following the
 * app's 24-hour setting and first locale. It appends the zone's short name only when the
 * location's clock rules differ from the user's zone. The Context comes lazily from Koin
 * injection, and the SimpleDateFormat is built on the first formatTime call, so neither
 * construction nor unparcelling touches a Context. The zone name and both zones are parcelled in a
 * fixed order.
 */
package app.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import common.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public final class TimeZoneFormatter implements KoinComponent, Parcelable {
    public static final Parcelable.Creator<TimeZoneFormatter> CREATOR = new Parcelable.Creator<TimeZoneFormatter>() {
        @Override
        public TimeZoneFormatter createFromParcel(Parcel parcel) {
            // Reads zoneName, userZone and locationZone in the order writeToParcel writes them; a
            // null string read here fails the constructor's name check.
            return new TimeZoneFormatter(parcel.readString(), (TimeZone) parcel.readSerializable(), (TimeZone) parcel.readSerializable());
        }

        @Override
        public TimeZoneFormatter[] newArray(int size) {
            return new TimeZoneFormatter[size];
        }
    };
    public static final Logger LOG = new Logger(TimeZoneFormatter.class.getSimpleName(), 0);
    public final Lazy dateFormat;
    public final TimeZone locationZone;
    public final String zoneName;
    public final TimeZone userZone;
    /**
     * A lazy holder from KoinJavaComponent.inject; it is cast to Lazy and resolved to the Context
     * only when the formatter or a zone display name is needed.
     */
    public final Object appLazy = KoinJavaComponent.inject(Context.class);

    public TimeZoneFormatter(String locationTimezoneName, TimeZone userTimeZone, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(locationTimezoneName, "locationTimezoneName");
        Intrinsics.checkNotNullParameter(userTimeZone, "userTimeZone");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.zoneName = locationTimezoneName;
        this.userZone = userTimeZone;
        this.locationZone = timeZone;
        this.dateFormat = LazyKt.lazy(() -> {
            Context app = (Context) ((Lazy) this.appLazy).getValue();
            // Follows the device's 24-hour clock setting: HH gives hours 0-23, and hh gives 1-12
            // together with the a marker.
            String hourPattern = DateFormat.is24HourFormat(app) ? "HH" : "hh";
            Locale locale = app.getResources().getConfiguration().getLocales().get(0);
            // For a US locale the pattern is "MM/dd/yyyy hh:mm:ss a", in the location's zone.
            java.text.DateFormat format = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMddyyy " + hourPattern + ":mm:ss a"), locale);
            format.setTimeZone(this.locationZone);
            return format;
        });
    }

    // Appends the location zone's display name when it differs from the user's zone.
    public final String formatTime(long time) {
        Date date = new Date(time);
        String text = ((SimpleDateFormat) this.dateFormat.getValue()).format(date);
        // Any one of these counts as the same zone: the same object, the same ID, or the same
        // rules. For example, a user in America/New_York and a location using the alias US/Eastern
        // get no suffix, while a user in New York and a location in America/Los_Angeles get a
        // short name such as PST appended.
        if (Intrinsics.areEqual(this.userZone, this.locationZone) || Intrinsics.areEqual(this.userZone.getID(), this.locationZone.getID()) || this.userZone.hasSameRules(this.locationZone)) {
            Intrinsics.checkNotNull(text);
            return text;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(' ');
        // Daylight time is checked against the formatter's zone, and
        // the name is localized to the first app locale.
        sb.append(this.locationZone.getDisplayName(((SimpleDateFormat) this.dateFormat.getValue()).getTimeZone().inDaylightTime(date), TimeZone.SHORT, ((Context) ((Lazy) this.appLazy).getValue()).getResources().getConfiguration().getLocales().get(0)));
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public String toString() {
        return "Name: " + this.zoneName;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.zoneName);
        dest.writeSerializable(this.userZone);
        dest.writeSerializable(this.locationZone);
    }

    /**
     * Bit 1 of i replaces str with the default zone ID, and the user zone is always the device
     * default. For example, ("Europe/Paris", 0) gives a Paris location zone, while any str with
     * i=1 gives matching zones and therefore no suffix. TimeZone.getTimeZone returns GMT for an
     * unknown ID.
     */
    public TimeZoneFormatter(String str, int i) {
        this((i & 1) != 0 ? TimeZone.getDefault().getID() : str, TimeZone.getDefault(), TimeZone.getTimeZone((i & 1) != 0 ? TimeZone.getDefault().getID() : str));
    }
}
