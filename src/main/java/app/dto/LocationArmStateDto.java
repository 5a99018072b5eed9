/*
 * Holds a location's arm state as four nullable fields: an ArmState enum value, the provider
 * string, the last-armed time as a Long and who last armed it. The bit-flag constructor keeps only
 * the fields whose bit is set in seen, so any field that was not decoded ends up null. Equality
 * compares all four fields, using == for the enum and null-aware comparison for the rest. hashCode
 * folds the same four fields, so equal objects hash alike.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import app.connect.ArmState;

public final class LocationArmStateDto {
   public static final LocationArmStateDtoCompanion Companion;
   public static final KSerializer[] $childSerializers;
   /**
    * Nullable like the other three fields; every field is null when its bit is absent.
    */
   public final ArmState armState;
   public final String armStateProvider;
   public final Long lastArmedDate;
   public final String lastArmedBy;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LocationArmStateDto)) {
         return false;
      } else {
         LocationArmStateDto that = (LocationArmStateDto)other;
         // Enum constants are singletons, so reference comparison is enough.
         if (this.armState != that.armState) {
            return false;
         } else if (!Intrinsics.areEqual(this.armStateProvider, that.armStateProvider)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastArmedDate, that.lastArmedDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastArmedBy, that.lastArmedBy);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as ((a*31 + b)*31 + c)*31 + d, where a null field counts as 0; the two
      // locals are reused to carry the running totals. Example: all fields null gives 0.
      ArmState armState = this.armState;
      int hash;
      if (armState == null) {
         hash = 0;
      } else {
         hash = armState.hashCode();
      }

      hash *= 31;
      String armStateProvider = this.armStateProvider;
      int fieldHash;
      if (armStateProvider == null) {
         fieldHash = 0;
      } else {
         fieldHash = armStateProvider.hashCode();
      }

      fieldHash = (hash + fieldHash) * 31;
      Long lastArmedDate = this.lastArmedDate;
      if (lastArmedDate == null) {
         hash = 0;
      } else {
         hash = lastArmedDate.hashCode();
      }

      hash = (fieldHash + hash) * 31;
      String lastArmedBy = this.lastArmedBy;
      fieldHash = 0;
      if (lastArmedBy != null) {
         fieldHash = lastArmedBy.hashCode();
      }

      return hash + fieldHash;
   }

   @Override
   public final String toString() {
      return "LocationArmStateDto(armState=" + this.armState + ", armStateProvider=" + this.armStateProvider + ", lastArmedDate=" + this.lastArmedDate + ", lastArmedBy=" + this.lastArmedBy + ")";
   }

   static {
      Companion = new LocationArmStateDtoCompanion();
      // Index 0 serializes ArmState through an EnumSerializer built from ArmState.values(); the
      // other three fields have null slots.
      $childSerializers = new KSerializer[]{new EnumSerializer("app.connect.ArmState", ArmState.values()), null, null, null};
   }

   // each bit of seen marks a field that was decoded; missing ones stay null
   public LocationArmStateDto(int seen, ArmState armState, String armStateProvider, Long lastArmedDate, String lastArmedBy) {
      if ((seen & 1) == 0) {
         this.armState = null;
      } else {
         this.armState = armState;
      }

      if ((seen & 2) == 0) {
         this.armStateProvider = null;
      } else {
         this.armStateProvider = armStateProvider;
      }

      if ((seen & 4) == 0) {
         this.lastArmedDate = null;
      } else {
         this.lastArmedDate = lastArmedDate;
      }

      if ((seen & 8) == 0) {
         this.lastArmedBy = null;
      } else {
         this.lastArmedBy = lastArmedBy;
      }

   }
}
