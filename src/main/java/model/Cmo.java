/*
 * Top tenant node holding an optional list of channel partners, each of which may hold end users,
 * so equality, hashing and the parcel form cover the whole nested tree. It keeps tenant id, name
 * and parent id in its own fields and also passes them to NamedTenant. The parcel layout is three
 * strings and a presence flag, then the partner count and each partner's full parcel form, which
 * CREATOR reads back in the same order.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Cmo extends NamedTenant {

    public final String tenantId;
    public final String name;
    public final String parentTenantId;
    public final List<ChannelPartner> channelPartners;
    /**
     * Each ChannelPartner.CREATOR call consumes that partner's strings and its nested end users,
     * so reads stay aligned only if every nested writeToParcel matches its reader. A flag of 0
     * yields a null list rather than an empty one.
     */
    public static final Parcelable.Creator<Cmo> CREATOR = new Parcelable.Creator<Cmo>() {
        @Override
        public Cmo createFromParcel(Parcel parcel) {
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
                    list.add(ChannelPartner.CREATOR.createFromParcel(parcel));
                }
            }
            return new Cmo(first, second, third, list);
        }

        @Override
        public Cmo[] newArray(int size) {
            return new Cmo[size];
        }
    };

    /**
     * tenantId and name are checked for null, and the partner list is stored by reference.
     */
    public Cmo(final String tenantId, final String name, final String parentTenantId, final ArrayList<ChannelPartner> channelPartners) {
        super(tenantId, name, parentTenantId);
        Intrinsics.checkNotNullParameter(tenantId, "tenantId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tenantId = tenantId;
        this.name = name;
        this.parentTenantId = parentTenantId;
        this.channelPartners = channelPartners;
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
        if (!(o instanceof Cmo)) {
            return false;
        }
        final Cmo cmo;
        cmo = (Cmo)o;
        // List equality compares partners pairwise in order, and each of those comparisons in turn
        // compares the partners' end-user lists.
        return Intrinsics.areEqual(this.tenantId, cmo.tenantId) && Intrinsics.areEqual(this.name, cmo.name) && Intrinsics.areEqual(this.parentTenantId, cmo.parentTenantId) && Intrinsics.areEqual(this.channelPartners, cmo.channelPartners);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        final int hashCode2 = (this.tenantId.hashCode() * 31 + this.name.hashCode()) * 31;
        final String parentTenantId = this.parentTenantId;
        final int hashCode3 = (hashCode2 + (parentTenantId == null ? 0 : parentTenantId.hashCode())) * 31;
        final List<ChannelPartner> channelPartners = this.channelPartners;
        // The hash follows ((tenantId*31 + name)*31 + parentTenantId)*31 + list, with null parts
        // counting as 0. The list hash folds in every partner's hash, so a deep tree costs a full
        // walk.
        return hashCode3 + (channelPartners != null ? channelPartners.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("Cmo(tenantId=").append(this.tenantId).append(", name=").append(this.name).append(", parentTenantId=");
        sb.append(this.parentTenantId);
        sb.append(", channelPartners=");
        sb.append(this.channelPartners);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.tenantId);
        parcel.writeString(this.name);
        parcel.writeString(this.parentTenantId);
        final List<ChannelPartner> channelPartners = this.channelPartners;
        // A null list writes a lone 0 flag. Otherwise the method writes 1, the count and each
        // partner, passing the same flags value down.
        if (channelPartners == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(channelPartners.size());
        final Iterator<ChannelPartner> iterator = channelPartners.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, n);
        }
    }
}
