/*
 * Holds a device's permissions as sets and answers queries about them, both device-wide and per
 * camera, and can be passed between Android components as a Parcelable. Every method works on
 * three collections: the device-wide set, the set granted on all cameras, and a map from camera id
 * to that camera's own set. writeToParcel flattens them as counts followed by strings. CREATOR
 * reads them back in exactly that sequence into insertion-ordered collections.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.permissions.PermissionChecker;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DevicePermissions implements PermissionChecker, Parcelable {

    public final Set permissionSets;
    public final Set allCameraPermissionSets;
    public final Map cameraPermissionSets;
    /**
     * The creator; its read order must match the write order in writeToParcel.
     */
    public static final Parcelable.Creator<DevicePermissions> CREATOR = new Parcelable.Creator<DevicePermissions>() {
        @Override
        public DevicePermissions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            LinkedHashSet permissionSets = new LinkedHashSet();
            // Each block starts with its element count, and a zero or negative count leaves the
            // collection empty. For example, 2, view, ptz yields the set view, ptz.
            for (int i = parcel.readInt(); i > 0; i--) {
                permissionSets.add(parcel.readString());
            }
            LinkedHashSet allCameraPermissionSets = new LinkedHashSet();
            for (int i = parcel.readInt(); i > 0; i--) {
                allCameraPermissionSets.add(parcel.readString());
            }
            LinkedHashMap cameraPermissionSets = new LinkedHashMap();
            // Each map entry is read as the camera id, its own count, then that many strings,
            // mirroring the nested loop in writeToParcel.
            for (int i = parcel.readInt(); i > 0; i--) {
                String cameraId = parcel.readString();
                LinkedHashSet set = new LinkedHashSet();
                for (int j = parcel.readInt(); j > 0; j--) {
                    set.add(parcel.readString());
                }
                cameraPermissionSets.put(cameraId, set);
            }
            return new DevicePermissions(permissionSets, allCameraPermissionSets, cameraPermissionSets);
        }

        @Override
        public DevicePermissions[] newArray(int size) {
            return new DevicePermissions[size];
        }
    };

    /**
     * Empty permissions everywhere, so contains and hasPermission return false for every
     * query.
     */
    public DevicePermissions() {
        this(EmptySet.INSTANCE, EmptySet.INSTANCE, MapsKt.emptyMap());
    }

    /**
     * Stores the given collections as they are, so later changes to them show through every query.
     */
    public DevicePermissions(Set permissionSets, Set allCameraPermissionSets, Map cameraPermissionSets) {
        this.permissionSets = permissionSets;
        this.allCameraPermissionSets = allCameraPermissionSets;
        this.cameraPermissionSets = cameraPermissionSets;
    }

    @Override
    public final boolean contains(String permission) {
        // Checks only the device-wide set; per-camera and all-camera grants are not consulted
        // here.
        return this.permissionSets.contains(permission);
    }

    // A permission granted for all cameras holds on every camera; beyond that, a camera with its
    // own permission set is checked against that set only
    @Override
    public final boolean hasPermission(String permission, String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        // Worked example: take all-camera set view, a map from c1 to an empty set, and device-wide
        // set ptz. Then view on c1 returns true here, ptz on c1 returns false below, and ptz on c2
        // returns true through the fallback.
        if (this.allCameraPermissionSets.contains(permission)) {
            return true;
        }
        // A camera with no map entry falls back to the device-wide set, but a camera mapped to an
        // empty set denies everything not granted for all cameras.
        Set cameraSet = (Set) this.cameraPermissionSets.get(cameraId);
        if (cameraSet != null) {
            return cameraSet.contains(permission);
        }
        return this.permissionSets.contains(permission);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors; only ints and strings are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");

        // Layout: a count and strings for permissionSets, then the same for
        // allCameraPermissionSets, then the map size and, per entry, its key, its set size and its
        // strings. For example, device permission view, no all-camera permissions and camera c1
        // with ptz give 1, view, 0, 1, c1, 1, ptz.
        Set permissionSets1 = this.permissionSets;
        dest.writeInt(permissionSets1.size());
        Iterator iterator = permissionSets1.iterator();

        while(iterator.hasNext()) {
            String s = (String)iterator.next();
            dest.writeString(s);
        }

        Set allCameraPermissionSets0 = this.allCameraPermissionSets;
        dest.writeInt(allCameraPermissionSets0.size());
        iterator = allCameraPermissionSets0.iterator();

        while(iterator.hasNext()) {
            String s = (String)iterator.next();
            dest.writeString(s);
        }

        Map cameraPermissionSets1 = this.cameraPermissionSets;
        dest.writeInt(cameraPermissionSets1.size());
        iterator = cameraPermissionSets1.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Each key must be a String and each value a Set of Strings, or these casts throw
            // ClassCastException.
            dest.writeString((String) entry.getKey());
            Set set = (Set)entry.getValue();
            dest.writeInt(set.size());
            Iterator valueIterator = set.iterator();

            while(valueIterator.hasNext()) {
                String s = (String)valueIterator.next();
                dest.writeString(s);
            }
        }

    }
}
