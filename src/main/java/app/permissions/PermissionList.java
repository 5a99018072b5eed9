package app.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.k_2;

import java.util.List;
import java.util.Set;

import nb.n_2;
import nb.y_2;

import parcel.ParcelableCreator;

/**
 * Membership checks are by exact string; the set's order is whatever the collection built from the
 * list keeps.
 */
public final class PermissionList implements PermissionChecker, Parcelable {
    public static final Parcelable.Creator<PermissionList> CREATOR = new ParcelableCreator(25);
    public Set permissions;

    public PermissionList() {
        // Starts with the shared empty set, so every lookup returns false until replaced.
        this.permissions = y_2.s;
    }

    public PermissionList(List list) {
        k_2.e(list, "permissions");
        this.permissions = n_2.P0(list);
    }

    @Override
    public final boolean contains(String key) {
        return this.permissions.contains(key);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean hasPermission(String actionId, String cameraId) {
        k_2.e(cameraId, "cameraId");
        // Only the action id is looked up; the camera id is null-checked but does not affect the
        // answer.
        return this.permissions.contains(actionId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        k_2.e(parcel, "dest");
        Set<String> set = this.permissions;
        // Count first, then each string, so the reader knows how many to read back.
        parcel.writeInt(set.size());
        for (String string : (Iterable<String>) set) {
            parcel.writeString(string);
        }
    }

    // Leaves the permission set unassigned.
    public PermissionList(int i) {
    }

}
