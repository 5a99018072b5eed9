/*
 * Holds a set of permission strings, answers membership queries on it, and travels through a
 * Parcel as a count followed by that many strings. Reading back builds a list and turns it into a
 * set, so duplicate strings end up as one entry.
 */
package app.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionList implements PermissionChecker, Parcelable {
    public static final Parcelable.Creator<PermissionList> CREATOR = new Parcelable.Creator<PermissionList>() {
        @Override
        public PermissionList createFromParcel(Parcel parcel) {
            // Reads exactly size strings in the order writeToParcel wrote them, and a size of 0
            // gives an empty set.
            int size = parcel.readInt();
            List list = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                list.add(parcel.readString());
            }
            return new PermissionList(list);
        }

        @Override
        public PermissionList[] newArray(int size) {
            return new PermissionList[size];
        }
    };
    public Set permissions;

    public PermissionList() {
        this.permissions = SetsKt.emptySet();
    }

    public PermissionList(List list) {
        Intrinsics.checkNotNullParameter(list, "permissions");
        // toSet drops duplicates, so the list ["a", "a", "b"] becomes a two-element set.
        this.permissions = CollectionsKt.toSet(list);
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
        // cameraId is only checked for null, which throws NullPointerException; the answer depends
        // on actionId alone.
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        return this.permissions.contains(actionId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        Set<String> set = this.permissions;
        // The count must come before the strings because the creator reads it first to know how
        // many strings follow.
        parcel.writeInt(set.size());
        for (String string : (Iterable<String>) set) {
            parcel.writeString(string);
        }
    }

    // Leaves the permission set unassigned.
    public PermissionList(int i) {
    }

}
