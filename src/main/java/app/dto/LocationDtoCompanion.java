/*
 * Exposes the shared LocationDtoSerializer singleton as LocationDto's serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class LocationDtoCompanion {
   public final KSerializer<LocationDto> serializer() {
      return LocationDtoSerializer.INSTANCE;
   }
}
