/*
 * Exposes the shared LocationArmStateDtoSerializer singleton as LocationArmStateDto's serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class LocationArmStateDtoCompanion {
   public final KSerializer<LocationArmStateDto> serializer() {
      return LocationArmStateDtoSerializer.INSTANCE;
   }
}
