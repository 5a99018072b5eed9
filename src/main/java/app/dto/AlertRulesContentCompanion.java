package app.dto;

public final class AlertRulesContentCompanion {
    public final ef.a_2 serializer() {
        return AlertRulesContentSerializer.INSTANCE;
    }
}
