package app.dto;

public final class AlertRuleDtoCompanion {
    /**
     * Returns the shared singleton, never a new instance.
     */
    public final ef.a_2 serializer() {
        return AlertRuleDtoSerializer.INSTANCE;
    }
}
