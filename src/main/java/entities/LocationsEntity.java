package entities;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationsEntity {
   public final TenantEntity tenant;
   public final List<LocationEntity> locations;

   /**
    * Locations are checked for null; the tenant may be null.
    */
   public LocationsEntity(TenantEntity tenant, List<LocationEntity> locations) {
      Intrinsics.checkNotNullParameter(locations, "locations");
      this.tenant = tenant;
      this.locations = locations;
   }
}
