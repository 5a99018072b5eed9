/*
 * Holds an alert rule's id, name and enabled flag as final fields and gives it value semantics:
 * equals compares all three fields, hashCode folds them together, and toString prints them in
 * declaration order. A null id or name is rejected at construction by Kotlin's parameter check,
 * which throws before any field is set.
 */
package entities;

import kotlin.jvm.internal.Intrinsics;



public final class AlertRuleEntity {
   public final String id;
   public final String name;
   public final boolean enabled;

   public AlertRuleEntity(String id, String name, boolean enabled) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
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
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else {
            return this.enabled == other.enabled;
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      // Multiplying by 31 between fields makes field order matter; for example, an id hash of 1
      // and a name hash of 2 give (1*31+2)*31 = 1023 before the enabled flag's hash is added.
      int nameHash = (idHash * 31 + this.name.hashCode()) * 31;
      return nameHash + Boolean.hashCode(this.enabled);
   }

   @Override
   public String toString() {
      String id = this.id;
      String name = this.name;
      boolean enabled = this.enabled;
      StringBuilder builder = new StringBuilder("AlertRuleEntity(id=").append(id).append(", name=").append(name).append(", enabled=");
      builder.append(enabled);
      builder.append(")");
      return builder.toString();
   }
}
