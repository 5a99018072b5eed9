package app.dto;

public final class AdcIntegrationEventInfoDtoCompanion {
    /**
     * Returns the shared singleton, so no new serializer is created per call.
     */
    public final ef.a_2 serializer() {
        return AdcIntegrationEventInfoDtoSerializer.INSTANCE;
    }
}
