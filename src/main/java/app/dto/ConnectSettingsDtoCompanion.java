/*
 * Exposes the shared ConnectSettingsDtoSerializer singleton as ConnectSettingsDto's serializer.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ConnectSettingsDtoCompanion {
   public final KSerializer<ConnectSettingsDto> serializer() {
      return ConnectSettingsDtoSerializer.INSTANCE;
   }
}
