/*
 * Pairs a camera id with thumbnail bytes and a thumbnail URL, all required to be non-null, and
 * compares instances by content. Both equals and hashCode read the array's elements rather than
 * its identity, so two entities holding equal bytes match.
 */
package entities;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;



public final class CameraThumbnailEntity {
   public final String cameraId;
   public final byte[] thumbnail;
   public final String thumbnailUrl;

   /**
    * The parameters put the URL before the byte array, which is not the field order, so callers
    * passing arguments by position must follow this order.
    */
   public CameraThumbnailEntity(String cameraId, String thumbnailUrl, byte[] thumbnail) {
      Intrinsics.checkNotNullParameter(cameraId, "cameraId");
      Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
      Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
      this.cameraId = cameraId;
      this.thumbnail = thumbnail;
      this.thumbnailUrl = thumbnailUrl;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof CameraThumbnailEntity) {
         CameraThumbnailEntity other = (CameraThumbnailEntity)o;
         String otherCameraId = other.cameraId;
         // Passing false makes the camera id comparison case-sensitive, and the three checks
         // short-circuit from left to right.
         if (kotlin.text.StringsKt.equals(this.cameraId, otherCameraId, false) && Arrays.equals(this.thumbnail, other.thumbnail) && Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int cameraIdHash = this.cameraId.hashCode();
      // Field hashes are summed with no multiplier, so the result does not depend on field order.
      // It still agrees with equals because the array is hashed by content.
      int combined = Arrays.hashCode(this.thumbnail) + cameraIdHash;
      return this.thumbnailUrl.hashCode() + combined;
   }

   @Override
   public String toString() {
      String cameraId = this.cameraId;
      String thumbnail = Arrays.toString(this.thumbnail);
      String thumbnailUrl = this.thumbnailUrl;
      StringBuilder builder = new StringBuilder("CameraThumbnailEntity(cameraId=").append(cameraId).append(", thumbnail=").append(thumbnail).append(", thumbnailUrl=");
      return builder.append(thumbnailUrl).append(")").toString();
   }
}
