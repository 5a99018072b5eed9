package entities;

import app.collect.Intrinsics;

import java.util.List;

public final class LocationsEntity {
   public final TenantEntity tenant;

   /**
    * Locations are checked for null but not kept; only the tenant is stored, and it may be null.
    */
   public LocationsEntity(TenantEntity tenant, List<LocationEntity> locations) {
      Intrinsics.e(locations, "locations");
      this.tenant = tenant;
   }
}
