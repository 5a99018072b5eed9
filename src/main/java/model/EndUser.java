/*
 * Leaf tenant node with an id, a name and an optional parent id, which it also passes to
 * NamedTenant. It is compared by value and parcelled as three strings. Its CREATOR is the shared
 * ModelParcelCreator with kind 0, which reads the three strings in the order writeToParcel writes
 * them. ChannelPartner relies on this pair to nest end users inside its own parcel.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


public final class EndUser extends NamedTenant {
    public final String tenantId;
    public final String name;
    public final String parentTenantId;
    /**
     * Kind 0 selects the EndUser branch of the shared creator; any other kind would build a
     * different type from the same bytes.
     */
    public static final Parcelable.Creator<EndUser> CREATOR = new ModelParcelCreator(0);

    public EndUser(final String tenantId, final String name, final String parentTenantId) {
        super(tenantId, name, parentTenantId);
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tenantId = tenantId;
        this.name = name;
        this.parentTenantId = parentTenantId;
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
        if (!(o instanceof EndUser)) {
            return false;
        }
        final EndUser endUser;
        endUser = (EndUser)o;
        return Intrinsics.areEqual(this.tenantId, endUser.tenantId) && Intrinsics.areEqual(this.name, endUser.name) && Intrinsics.areEqual(this.parentTenantId, endUser.parentTenantId);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        final int hashCode2 = (this.tenantId.hashCode() * 31 + this.name.hashCode()) * 31;
        final String parentTenantId = this.parentTenantId;
        // The hash is (tenantId*31 + name)*31 + parentTenantId, with a null parent contributing 0.
        return hashCode2 + (parentTenantId == null ? 0 : parentTenantId.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("EndUser(tenantId=").append(this.tenantId).append(", name=").append(this.name).append(", parentTenantId=").append(this.parentTenantId).append(")").toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The order must match the kind 0 reader: tenantId, name, parentTenantId.
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
    }
}
