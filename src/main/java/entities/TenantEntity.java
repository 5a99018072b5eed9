/*
 * Holds a tenant's id, name, type and optional parent tenant id, with value equality over all four
 * fields and a printable form. The constructor null-checks every field except parentTenantId.
 */
package entities;

import kotlin.jvm.internal.Intrinsics;


public final class TenantEntity {
   public final String tenantId;
   public final String name;
   public final TenantType type;
   public final String parentTenantId;

   public TenantEntity(String tenantId, String name, TenantType type, String parentTenantId) {
      Intrinsics.checkNotNullParameter(tenantId, "tenantId");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      this.tenantId = tenantId;
      this.name = name;
      this.type = type;
      this.parentTenantId = parentTenantId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TenantEntity)) {
         return false;
      } else {
         TenantEntity other = (TenantEntity)o;
         if (!Intrinsics.areEqual(this.tenantId, other.tenantId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (this.type != other.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentTenantId, other.parentTenantId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int tenantIdHash = this.tenantId.hashCode();
      int nameHash = this.name.hashCode();
      int typeHash = this.type.hashCode();
      String parentTenantId = this.parentTenantId;
      int parentHash;
      // A missing parent contributes 0 to the hash, so in the hash it cannot be told apart from a
      // parent id whose hash is 0.
      if (parentTenantId == null) {
         parentHash = 0;
      } else {
         parentHash = parentTenantId.hashCode();
      }

      // Each earlier hash is scaled by 31 for every later field. With field hashes 1, 2 and 3 and
      // no parent, this gives ((1*31+2)*31+3)*31 = 31806.
      return (((tenantIdHash * 31 + nameHash) * 31 + typeHash) * 31) + parentHash;
   }

   @Override
   public String toString() {
      String tenantId = this.tenantId;
      String name = this.name;
      TenantType type = this.type;
      String parentTenantId = this.parentTenantId;
      StringBuilder builder = new StringBuilder("TenantEntity(tenantId=").append(tenantId).append(", name=").append(name).append(", type=");
      builder.append(type);
      builder.append(", parentTenantId=");
      builder.append(parentTenantId);
      builder.append(")");
      return builder.toString();
   }
}
