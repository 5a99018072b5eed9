/*
 * Immutable alert rule with an id, a name and an enabled flag, compared by value. The static copy
 * method produces a variant in which only the flag differs.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

public final class AlertRule {
    public final String id;
    public final String name;
    public final boolean enabled;

    public AlertRule(final String id, final String name, final boolean enabled) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    /**
     * Returns a new rule with the same id and name and the given enabled value, leaving the
     * original untouched. Passing a null rule throws on the first field read.
     */
    public static AlertRule copy(final AlertRule rule, final boolean enabled) {
        final String id = rule.id;
        final String name = rule.name;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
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
        return Intrinsics.areEqual(this.id, alertRule.id) && Intrinsics.areEqual(this.name, alertRule.name) && this.enabled == alertRule.enabled;
    }

    @Override
    public final int hashCode() {
        // The hash is (id*31 + name)*31 + Boolean.hashCode(enabled), so toggling enabled through
        // copy changes it: 1231 is added for true and 1237 for false.
        return Boolean.hashCode(this.enabled) + (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb;
        sb = new StringBuilder("AlertRule(id=").append(this.id).append(", name=").append(this.name).append(", enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
