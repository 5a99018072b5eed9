/*
 * Holds one alert rule decoded from serialized data: an id, a display name and an enabled flag,
 * all fixed once the object is built. The constructor takes a presence bitmask from the
 * deserializer and will not build an instance unless every field was seen. equals, hashCode and
 * toString compare and print all three fields.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AlertRuleDto {
    public static final AlertRuleDtoCompanion Companion = new AlertRuleDtoCompanion();
    public final String id;
    public final String name;
    public final boolean enabled;

    /**
     * Bits 1, 2 and 4 of seen mark id, name and enabled as decoded. For example, seen = 5 means
     * name was absent: 5 & 7 is 5, not 7, so a missing-field exception is thrown before any field
     * is set.
     */
    public AlertRuleDto(int seen, String id, String name, boolean enabled) {
        // all three fields are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AlertRuleDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertRuleDto)) {
            return false;
        }
        AlertRuleDto alertRuleDto = (AlertRuleDto) other;
        if (!Intrinsics.areEqual(this.id, alertRuleDto.id) || !Intrinsics.areEqual(this.name, alertRuleDto.name) || this.enabled != alertRuleDto.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        boolean enabled = this.enabled;
        return "AlertRuleDto(id=" + id + ", name=" + name + ", enabled=" + enabled + ")";
    }
}
