/*
 * Holds a tenant's id, name and parent id. It is parceled as three strings that ModelParcelCreator
 * kind 4 reads back in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tenant of the account tree (CMO, channel partner or end user) with its id, name and parent.
 */
public class NamedTenant implements Parcelable {
    /**
     * The kind number tells the shared creator which type to rebuild. It must match the field
     * order that writeToParcel uses.
     */
    public static final Parcelable.Creator<NamedTenant> CREATOR = new ModelParcelCreator(4);
    private final String tenantId;
    private final String name;
    private final String parentTenantId;

    /**
     * The id and name must be non-null, or the checks throw. The parent id is not checked, so it
     * may be null.
     */
    public NamedTenant(final String tenantId, final String name, final String parentTenantId) {
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tenantId = tenantId;
        this.name = name;
        this.parentTenantId = parentTenantId;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // This order is the only layout the creator can read. Reordering these writes swaps the
        // fields on the way back.
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
    }
}
