package app.dto;

import kotlinx.serialization.KSerializer;

public final class CmoDtoCompanion {
   /**
    * Returns the shared serializer instance for CmoDto.
    */
   public final KSerializer<CmoDto> serializer() {
      return CmoDtoSerializer.INSTANCE;
   }
}
