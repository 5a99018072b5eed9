package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ParcelCreator;
import app.collect.k_2;
import hashing.SqlBuilder;
import unnamed.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A tenant that holds a nullable list of end users and keeps its own copies of the fields it
 * passes to NamedTenant.
 */
public final class ChannelPartner extends NamedTenant {

    public final String tenantId;
    public final String name;
    public final String parentTenantId;
    public final List<EndUser> endUsers;
    /**
     * The reader has to mirror writeToParcel: three strings, a presence flag, then a count and
     * that many EndUser entries.
     */
    public static final Parcelable.Creator<ChannelPartner> CREATOR = new ParcelCreator(28);

    /**
     * tenantId and name must be non-null, while parentTenantId and endUsers may be null.
     */
    public ChannelPartner(final String tenantId, final String name, final String parentTenantId, final ArrayList<EndUser> endUsers) {
        k_2.e(tenantId, "tenantId");
        k_2.e(name, "name");
        super(tenantId, name, parentTenantId);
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
        return k_2.a(this.tenantId, channelPartner.tenantId) && k_2.a(this.name, channelPartner.name) && k_2.a(this.parentTenantId, channelPartner.parentTenantId) && k_2.a(this.endUsers, channelPartner.endUsers);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        final int hashCode2 = SqlBuilder.addHash(this.name, this.tenantId.hashCode() * 31, 31);
        final String parentTenantId = this.parentTenantId;
        // A null parentTenantId or null endUsers hashes as 0, which keeps hashing consistent with
        // the null-tolerant equals.
        final int hashCode3 = (hashCode2 + (parentTenantId == null ? 0 : parentTenantId.hashCode())) * 31;
        final List<EndUser> endUsers = this.endUsers;
        return hashCode3 + (endUsers != null ? endUsers.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = DateTimePickerDialog.startBuilder("ChannelPartner(tenantId=", this.tenantId, ", name=", this.name, ", parentTenantId=");
        sb.append(this.parentTenantId);
        sb.append(", endUsers=");
        sb.append(this.endUsers);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        k_2.e(parcel, "dest");
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
        final List<EndUser> endUsers = this.endUsers;
        // A flag of 0 marks a null list and nothing follows it. An empty list instead writes 1
        // followed by a count of 0, so null and empty survive the round trip as different values.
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
