package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.device.ServiceProvider;
import app.task.SwitchSupplier;

import net.rendadex.mobile.APXApplication;

/**
 * Formats times for a location and adds the location's zone name when its rules differ from the
 * user's zone.
 */
public final class TimeZoneFormatter implements di.a_2, Parcelable {
    public static final Parcelable.Creator<TimeZoneFormatter> CREATOR = new unnamed.ParcelCreator(10);
    public static final ValueHolder LOG = new ValueHolder(TimeZoneFormatter.class.getSimpleName(), 0);
    public final mb.p_2 dateFormat;
    public final TimeZone locationZone;
    public final String zoneName;
    public final TimeZone userZone;
    public final Object appLazy = l9.b_2.v(mb.i.SYNCHRONIZED, new ServiceProvider(this, 5));

    public TimeZoneFormatter(String locationTimezoneName, TimeZone userTimeZone, TimeZone timeZone) {
        bc.k_2.e(locationTimezoneName, "locationTimezoneName");
        bc.k_2.e(userTimeZone, "userTimeZone");
        bc.k_2.e(timeZone, "timeZone");
        this.zoneName = locationTimezoneName;
        this.userZone = userTimeZone;
        this.locationZone = timeZone;
        this.dateFormat = l9.b_2.w(new SwitchSupplier(this, 6));
    }

    // Appends the location zone's display name when it differs from the user's zone.
    public final String formatTime(long time) {
        Date date = new Date(time);
        String text = ((SimpleDateFormat) this.dateFormat.getValue()).format(date);
        // Zones that are equal, share an ID or follow the same rules count as the same, so no
        // suffix is added.
        if (bc.k_2.a(this.userZone, this.locationZone) || bc.k_2.a(this.userZone.getID(), this.locationZone.getID()) || this.userZone.hasSameRules(this.locationZone)) {
            LOG.getClass();
            bc.k_2.b(text);
            return text;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((Object) text);
        sb.append(' ');
        // Style 0 is TimeZone.SHORT; daylight time is checked against the formatter's zone, and
        // the name is localized to the first app locale.
        sb.append(this.locationZone.getDisplayName(((SimpleDateFormat) this.dateFormat.getValue()).getTimeZone().inDaylightTime(date), 0, ((APXApplication) ((mb.h_2) this.appLazy).getValue()).getResources().getConfiguration().getLocales().get(0)));
        LOG.getClass();
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // di.a_2
    public ci.a_2 getKoin() {
        return l9.b_2.r();
    }

    public String toString() {
        return h3.d.l("Name: ", this.zoneName);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        bc.k_2.e(dest, "dest");
        dest.writeString(this.zoneName);
        // Zones are written as Serializable after the name, and the creator must read them in this
        // order.
        dest.writeSerializable(this.userZone);
        dest.writeSerializable(this.locationZone);
    }

    public TimeZoneFormatter(String str, int i) {
        // Bit 1 of the mask replaces str with the device default zone ID; the user zone is always
        // the device default.
        this((i & 1) != 0 ? TimeZone.getDefault().getID() : str, TimeZone.getDefault(), TimeZone.getTimeZone((i & 1) != 0 ? TimeZone.getDefault().getID() : str));
    }
}
