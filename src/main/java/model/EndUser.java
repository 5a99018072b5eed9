package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.k_2;
import hashing.SqlBuilder;
import unnamed.DateTimePickerDialog;

/**
 * A leaf tenant with no children. Its fields mirror those in NamedTenant.
 */
public final class EndUser extends NamedTenant {
    public final String tenantId;
    public final String name;
    public final String parentTenantId;
    /**
     * Kind 0 reads three strings in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<EndUser> CREATOR = new ModelParcelCreator(0);

    public EndUser(final String tenantId, final String name, final String parentTenantId) {
        k_2.e(tenantId, "tenantId");
        k_2.e(name, "name");
        super(tenantId, name, parentTenantId);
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
        return k_2.a(this.tenantId, endUser.tenantId) && k_2.a(this.name, endUser.name) && k_2.a(this.parentTenantId, endUser.parentTenantId);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        final int hashCode2 = SqlBuilder.addHash(this.name, this.tenantId.hashCode() * 31, 31);
        final String parentTenantId = this.parentTenantId;
        // A null parent adds 0 to the hash.
        return hashCode2 + (parentTenantId == null ? 0 : parentTenantId.hashCode());
    }

    @Override
    public final String toString() {
        return DateTimePickerDialog.appendAndBuild(DateTimePickerDialog.startBuilder("EndUser(tenantId=", this.tenantId, ", name=", this.name, ", parentTenantId="), this.parentTenantId, ")");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        k_2.e(parcel, "dest");
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
    }
}
