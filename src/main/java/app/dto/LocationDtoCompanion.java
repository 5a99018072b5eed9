package app.dto;

import kotlinx.serialization.KSerializer;

public final class LocationDtoCompanion {
   /**
    * Returns the shared serializer instance for LocationDto.
    */
   public final KSerializer serializer() {
      return LocationDtoSerializer.INSTANCE;
   }
}
