/*
 * Holds a location's identifiers, name, end-user id, rvtSeconds, time zone, reachability status,
 * arm state and optional last-armed value, and gives it value semantics over all nine fields.
 * equals stops at the first differing field, hashCode chains the field hashes with the multiplier
 * 31, and toString lists every field in declaration order. Construction rejects null for six
 * fields; customId and lastArmedDate may be null.
 */
package entities;

import kotlin.jvm.internal.Intrinsics;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;



public final class LocationEntity {
   public final String id;
   public final String customId;
   public final String name;
   public final String endUserId;
   public final int rvtSeconds;
   public final String timeZone;
   public final ReachabilityStatus reachabilityStatus;
   public final ArmState armState;
   public final Long lastArmedDate;

   /**
    * rvtSeconds is a primitive int with no range check, so zero or negative values are accepted as
    * passed.
    */
   public LocationEntity(String id, String customId, String name, String endUserId, int rvtSeconds, String timeZone, ReachabilityStatus reachabilityStatus, ArmState armState, Long lastArmedDate) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(endUserId, "endUserId");
      Intrinsics.checkNotNullParameter(timeZone, "timeZone");
      Intrinsics.checkNotNullParameter(reachabilityStatus, "reachabilityStatus");
      Intrinsics.checkNotNullParameter(armState, "armState");
      this.id = id;
      this.customId = customId;
      this.name = name;
      this.endUserId = endUserId;
      this.rvtSeconds = rvtSeconds;
      this.timeZone = timeZone;
      this.reachabilityStatus = reachabilityStatus;
      this.armState = armState;
      this.lastArmedDate = lastArmedDate;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LocationEntity)) {
         return false;
      } else {
         LocationEntity other = (LocationEntity)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customId, other.customId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endUserId, other.endUserId)) {
            return false;
         } else if (this.rvtSeconds != other.rvtSeconds) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeZone, other.timeZone)) {
            return false;
         } else if (this.reachabilityStatus != other.reachabilityStatus) {
            return false;
         } else if (this.armState != other.armState) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastArmedDate, other.lastArmedDate)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.id.hashCode() * 31;
      String customId = this.customId;
      // A null customId adds 0 before the multiply; for example, with an id hash of 1 this gives
      // (31 + 0) * 31 = 961.
      int customIdHash = (idHash + (customId == null ? 0 : customId.hashCode())) * 31;
      int nameHash = (customIdHash + this.name.hashCode()) * 31;
      int endUserIdHash = (nameHash + this.endUserId.hashCode()) * 31;
      // rvtSeconds is added as its raw int value, since an int's hash is the int itself.
      int rvtHash = (endUserIdHash + this.rvtSeconds) * 31;
      int timeZoneHash = (rvtHash + this.timeZone.hashCode()) * 31;
      int reachabilityHash = (this.reachabilityStatus.hashCode() + timeZoneHash) * 31;
      int armStateHash = (this.armState.hashCode() + reachabilityHash) * 31;
      Long lastArmedDate = this.lastArmedDate;
      // The last term is added unscaled; a null lastArmedDate contributes 0, and otherwise
      // Long.hashCode folds its two halves together.
      return armStateHash + (lastArmedDate != null ? lastArmedDate.hashCode() : 0);
   }

   @Override
   public String toString() {
      String id = this.id;
      String customId = this.customId;
      String name = this.name;
      String endUserId = this.endUserId;
      int rvtSeconds = this.rvtSeconds;
      String timeZone = this.timeZone;
      ReachabilityStatus reachabilityStatus = this.reachabilityStatus;
      ArmState armState = this.armState;
      Long lastArmedDate = this.lastArmedDate;
      StringBuilder builder = new StringBuilder("LocationEntity(id=").append(id).append(", customId=").append(customId).append(", name=");
      builder.append(name).append(", endUserId=").append(endUserId).append(", rvtSeconds=");
      builder.append(rvtSeconds);
      builder.append(", timeZone=");
      builder.append(timeZone);
      builder.append(", reachabilityStatus=");
      builder.append(reachabilityStatus);
      builder.append(", armState=");
      builder.append(armState);
      builder.append(", lastArmedDate=");
      // StringBuilder.append prints a null lastArmedDate or customId as the text null.
      builder.append(lastArmedDate);
      builder.append(")");
      return builder.toString();
   }
}
