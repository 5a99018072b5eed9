package model;

import app.collect.k_2;
import hashing.SqlBuilder;
import unnamed.DateTimePickerDialog;

/**
 * Immutable rule with a required id and name and an on/off flag.
 */
public final class AlertRule {
    public final String id;
    public final String name;
    public final boolean enabled;

    public AlertRule(final String id, final String name, final boolean enabled) {
        k_2.e(id, "id");
        k_2.e(name, "name");
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Returns a new rule with the same id and name and the given enabled flag, leaving the
     * original unchanged.
     */
    public static AlertRule copy(final AlertRule rule, final boolean enabled) {
        final String id = rule.id;
        final String name = rule.name;
        k_2.e(id, "id");
        k_2.e(name, "name");
        return new AlertRule(id, name, enabled);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertRule)) {
            return false;
        }
        final AlertRule alertRule;
        alertRule = (AlertRule)o;
        return k_2.a(this.id, alertRule.id) && k_2.a(this.name, alertRule.name) && this.enabled == alertRule.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash combines id, name and enabled in the order equals compares them.
        return Boolean.hashCode(this.enabled) + SqlBuilder.addHash(this.name, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = DateTimePickerDialog.startBuilder("AlertRule(id=", this.id, ", name=", this.name, ", enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
