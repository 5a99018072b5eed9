package entities;

import app.collect.Intrinsics;

import h3.SqlBuilder;

import unnamed.TextBuilders;

/**
 * Value object; equality and hash cover id, name and enabled together.
 */
public final class AlertRuleEntity {
   public final String id;
   public final String name;
   public final boolean enabled;

   public AlertRuleEntity(String id, String name, boolean enabled) {
      Intrinsics.e(id, "id");
      Intrinsics.e(name, "name");
      this.id = id;
      this.name = name;
      this.enabled = enabled;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AlertRuleEntity)) {
         return false;
      } else {
         AlertRuleEntity other = (AlertRuleEntity)o;
         if (!Intrinsics.a(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.a(this.name, other.name)) {
            return false;
         } else {
            return this.enabled == other.enabled;
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      // Continues the 31-multiplier chain seeded by the id hash, then adds the flag, so field
      // order matters for hash stability.
      int nameHash = SqlBuilder.e(this.name, idHash * 31, 31);
      return nameHash + Boolean.hashCode(this.enabled);
   }

   @Override
   public String toString() {
      String id = this.id;
      String name = this.name;
      boolean enabled = this.enabled;
      StringBuilder builder = TextBuilders.q("AlertRuleEntity(id=", id, ", name=", name, ", enabled=");
      builder.append(enabled);
      builder.append(")");
      return builder.toString();
   }
}
