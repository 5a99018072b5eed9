package app.dto;

import kotlinx.serialization.KSerializer;

public final class LocationArmStateDtoCompanion {
   /**
    * Returns the shared serializer instance for LocationArmStateDto.
    */
   public final KSerializer serializer() {
      return LocationArmStateDtoSerializer.INSTANCE;
   }
}
