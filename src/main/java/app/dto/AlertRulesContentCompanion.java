/*
 * Returns the single shared AlertRulesContentSerializer used to encode and decode
 * AlertRulesContent.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class AlertRulesContentCompanion {
    public final KSerializer<AlertRulesContent> serializer() {
        return AlertRulesContentSerializer.INSTANCE;
    }
}
