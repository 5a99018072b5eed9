/*
 * Tenant node in a hierarchy that owns an optional list of end users. It keeps its own copies of
 * the tenant id, name and parent id, which it also hands to the NamedTenant constructor. Equality,
 * hashing and the parcel form include the whole end-user list, so two partners match only when
 * their lists match element by element in order. A parcel holds three strings and a presence flag;
 * when the list exists, its size follows, then each end user as written by EndUser.writeToParcel.
 * CREATOR mirrors that order exactly.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelPartner extends NamedTenant {

    public final String tenantId;
    public final String name;
    public final String parentTenantId;
    public final List<EndUser> endUsers;
    /**
     * Reads the flag first: 0 yields a null list; otherwise it reads the size and then that many
     * end users through EndUser.CREATOR. For two end users the stream is three strings, 1, 2, then
     * three strings per end user.
     */
    public static final Parcelable.Creator<ChannelPartner> CREATOR = new Parcelable.Creator<ChannelPartner>() {
        @Override
        public ChannelPartner createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            ArrayList list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(EndUser.CREATOR.createFromParcel(parcel));
                }
            }
            return new ChannelPartner(first, second, third, list);
        }

        @Override
        public ChannelPartner[] newArray(int size) {
            return new ChannelPartner[size];
        }
    };

    /**
     * tenantId and name must be non-null, while parentTenantId and endUsers may be null. The list
     * is stored by reference.
     */
    public ChannelPartner(final String tenantId, final String name, final String parentTenantId, final ArrayList<EndUser> endUsers) {
        super(tenantId, name, parentTenantId);
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tenantId = tenantId;
        this.name = name;
        this.parentTenantId = parentTenantId;
        this.endUsers = endUsers;
    }

    @Override
    public final String getTenantId() {
        return this.tenantId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelPartner)) {
            return false;
        }
        final ChannelPartner channelPartner;
        channelPartner = (ChannelPartner)o;
        return Intrinsics.areEqual(this.tenantId, channelPartner.tenantId) && Intrinsics.areEqual(this.name, channelPartner.name) && Intrinsics.areEqual(this.parentTenantId, channelPartner.parentTenantId) && Intrinsics.areEqual(this.endUsers, channelPartner.endUsers);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        final int hashCode2 = (this.tenantId.hashCode() * 31 + this.name.hashCode()) * 31;
        final String parentTenantId = this.parentTenantId;
        // A null parentTenantId or null list contributes 0. An empty list contributes
        // List.hashCode, which is 1, so null and empty lists hash differently.
        final int hashCode3 = (hashCode2 + (parentTenantId == null ? 0 : parentTenantId.hashCode())) * 31;
        final List<EndUser> endUsers = this.endUsers;
        return hashCode3 + (endUsers != null ? endUsers.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("ChannelPartner(tenantId=").append(this.tenantId).append(", name=").append(this.name).append(", parentTenantId=");
        sb.append(this.parentTenantId);
        sb.append(", endUsers=");
        sb.append(this.endUsers);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
        final List<EndUser> endUsers = this.endUsers;
        // A null list writes only the 0 flag and stops. An empty list writes 1 and then a size of
        // 0, so null and empty stay distinct after unparceling.
        if (endUsers == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(endUsers.size());
        final Iterator<EndUser> iterator = endUsers.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, n);
        }
    }
}
