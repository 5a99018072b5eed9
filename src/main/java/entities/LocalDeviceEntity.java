/*
 * Holds a device's id, name, host, last resolved IP, port, username and password, with value
 * equality over all seven fields. equals, hashCode and toString each walk the fields in
 * declaration order, and the hash chains them with the multiplier 31, so field order affects the
 * result. Only name, host and username are null-checked on construction.
 */
package entities;

import kotlin.jvm.internal.Intrinsics;


/**
 * lastResolvedIp may be null; password is not null-checked, and hashCode treats a null one as 0.
 */
public final class LocalDeviceEntity {
   public final long deviceId;
   public final String name;
   public final String host;
   public final String lastResolvedIp;
   public final int port;
   public final String username;
   public final String password;

   /**
    * deviceId and port are primitives with no range check, so zero or negative values are stored
    * exactly as given.
    */
   public LocalDeviceEntity(long deviceId, String name, String host, String lastResolvedIp, int port, String username, String password) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(host, "host");
      Intrinsics.checkNotNullParameter(username, "username");
      this.deviceId = deviceId;
      this.name = name;
      this.host = host;
      this.lastResolvedIp = lastResolvedIp;
      this.port = port;
      this.username = username;
      this.password = password;
   }

   /**
    * Fields are compared in declaration order, and the first mismatch returns false.
    * Intrinsics.areEqual treats two nulls as equal, so null lastResolvedIp or password values
    * match each other.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LocalDeviceEntity)) {
         return false;
      } else {
         LocalDeviceEntity other = (LocalDeviceEntity)o;
         long deviceId = this.deviceId;
         long otherDeviceId = other.deviceId;
         if (deviceId != otherDeviceId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, other.host)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastResolvedIp, other.lastResolvedIp)) {
            return false;
         } else if (this.port != other.port) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode folds the high and low 32 bits together; a deviceId of 1 hashes to 1, so the
      // chain starts at 31.
      int deviceIdHash = Long.hashCode(this.deviceId) * 31;
      int nameHash = (deviceIdHash + this.name.hashCode()) * 31;
      int hostHash = (nameHash + this.host.hashCode()) * 31;
      String lastResolvedIp = this.lastResolvedIp;
      // A null lastResolvedIp contributes 0, the same as a string whose hash is 0.
      int ipHash = (hostHash + (lastResolvedIp == null ? 0 : lastResolvedIp.hashCode())) * 31;
      int portHash = (ipHash + this.port) * 31;
      int usernameHash = (portHash + this.username.hashCode()) * 31;
      // The password hash is added last without a trailing multiply, while every earlier term has
      // been scaled by 31 at least once.
      return (this.password == null ? 0 : this.password.hashCode()) + usernameHash;
   }

   @Override
   public String toString() {
      long deviceId = this.deviceId;
      String name = this.name;
      String host = this.host;
      String lastResolvedIp = this.lastResolvedIp;
      int port = this.port;
      String username = this.username;
      String password = this.password;
      StringBuilder builder = new StringBuilder("LocalDeviceEntity(deviceId=");
      builder.append(deviceId);
      builder.append(", name=");
      builder.append(name);
      builder.append(", host=");
      builder.append(host);
      builder.append(", lastResolvedIp=");
      builder.append(lastResolvedIp);
      builder.append(", port=");
      builder.append(port);
      builder.append(", username=");
      builder.append(username);
      builder.append(", password=");
      builder.append(password);
      builder.append(")");
      return builder.toString();
   }
}
