package app.dto;

import ef.KSerializer;

public final class CmoDtoCompanion {
   /**
    * Returns the shared serializer instance for CmoDto.
    */
   public final KSerializer serializer() {
      return CmoDtoSerializer.INSTANCE;
   }
}
