/*
 * Checks two device-layer rules under Robolectric. DeviceSet.mergeFrom keeps the existing order
 * and replaces devices by id, and ConnectSettings and ScopeSet read back from one shared parcel in
 * the order they were written. TestDevice is a minimal Device whose id also serves as tenant id
 * and whose network and parcel methods return empty values.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.permissions.PermissionList;
import app.relay.ScopeEntry;
import app.relay.ScopeSet;
import kotlin.Pair;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceSetTest {
    /** Just an id; the merge only compares device ids. */
    static final class TestDevice implements Device {
        final String id;
        /**
         * version only labels instances in the tests; the merge results are checked by identity
         * with assertSame.
         */
        final String version;

        TestDevice(String id, String version) {
            this.id = id;
            this.version = version;
        }

        @Override public app.permissions.PermissionChecker getUserPermissions() { return new PermissionList(); }
        @Override public Pair<String, String> getAuthHeader() { return new Pair<>("Authorization", "none"); }
        @Override public HttpUrl.Builder getDirectState() { return new HttpUrl.Builder(); }
        @Override public String getDeviceId() { return id; }
        @Override public String getDeviceUrl() { return ""; }
        @Override public int getPort() { return 0; }
        @Override public HttpUrl.Builder getRelayState() { return new HttpUrl.Builder(); }
        @Override public String getTenantId() { return id; }
        @Override public ConnectionType getTransport() { return ConnectionType.None; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    /**
     * Gives callers a Device that has only an id and an empty version.
     */
    public static Device device(String id) {
        return new TestDevice(id, "");
    }

    @Test
    public void mergeReplacesMatchingDevicesAndKeepsTheOthers() {
        TestDevice a = new TestDevice("nvr-1", "old");
        TestDevice b = new TestDevice("nvr-2", "old");
        // LinkedHashSet keeps insertion order, so the positions asserted below follow the order
        // the devices were added.
        DeviceSet set = new DeviceSet(new LinkedHashSet(Arrays.asList(a, b)));
        TestDevice freshB = new TestDevice("nvr-2", "new");
        TestDevice c = new TestDevice("nvr-3", "new");

        // freshB shares the id nvr-2 with b. After the merge the set holds a, then freshB in b's
        // place, then the new c at the end: three devices, with b gone.
        set.mergeFrom(new DeviceSet(new LinkedHashSet(Arrays.asList(freshB, c))));

        ArrayList devices = new ArrayList(set.devices);
        assertEquals(3, devices.size());
        assertSame(a, devices.get(0));
        assertSame(freshB, devices.get(1));
        assertSame(c, devices.get(2));
    }

    @Test
    public void settingsAndRelaysReadBackInTheirWriteOrder() {
        Parcel parcel = Parcel.obtain();
        // Both objects go into one parcel, and the position is rewound to 0 before reading. Each
        // CREATOR must then consume exactly the bytes its object wrote, or the ScopeSet read
        // starts in the wrong place.
        new ConnectSettings(true, false, true, false).writeToParcel(parcel, 0);
        new ScopeSet(new LinkedHashSet<>(Arrays.asList(new ScopeEntry("relay-1", "Door", null, "cam-1")))).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        assertEquals(new ConnectSettings(true, false, true, false), ConnectSettings.CREATOR.createFromParcel(parcel));
        assertEquals(new ScopeEntry("relay-1", "Door", null, "cam-1"), ScopeSet.CREATOR.createFromParcel(parcel).items.iterator().next());
        parcel.recycle();
    }
}
