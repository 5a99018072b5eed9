/*
 * Exposes the shared AdcIntegrationEventInfoDtoSerializer singleton through the DTO's Companion
 * field.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class AdcIntegrationEventInfoDtoCompanion {
    public final KSerializer<AdcIntegrationEventInfoDto> serializer() {
        return AdcIntegrationEventInfoDtoSerializer.INSTANCE;
    }
}
