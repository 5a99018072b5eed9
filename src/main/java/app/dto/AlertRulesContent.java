/*
 * Wraps the list of alert rules carried in a response under a single required field. The static
 * childSerializers array holds a list serializer built from the AlertRuleDto serializer.
 * AlertRulesContentSerializer reads that array for both encoding and decoding, so element 0 must
 * stay the list serializer.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;

public final class AlertRulesContent {
    public static final AlertRulesContentCompanion Companion = new AlertRulesContentCompanion();
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(AlertRuleDtoSerializer.INSTANCE)};
    public final List<AlertRuleDto> alertRules;

    public AlertRulesContent(int seen, List alertRules) {
        // Only bit 1 matters here: seen = 0 means the list never appeared in the input, and
        // construction fails with a missing-field exception.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AlertRulesContentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.alertRules = alertRules;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertRulesContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertRules, ((AlertRulesContent) other).alertRules)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.alertRules.hashCode();
    }

    @Override
    public final String toString() {
        List<AlertRuleDto> list = this.alertRules;
        return "AlertRulesContent(alertRules=" + list + ")";
    }
}
