package app.dto;

import kotlinx.serialization.KSerializer;

public final class AlertRulesContentCompanion {
    public final KSerializer serializer() {
        return AlertRulesContentSerializer.INSTANCE;
    }
}
