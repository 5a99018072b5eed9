/*
 * Hands out the shared AlertRuleDtoSerializer instance for AlertRuleDto values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class AlertRuleDtoCompanion {
    public final KSerializer<AlertRuleDto> serializer() {
        return AlertRuleDtoSerializer.INSTANCE;
    }
}
