/*
 * Stateless toolbar key labelled "Overflow": any two instances are equal and share one fixed hash
 * code, so INSTANCE works as a map key.
 */
package app.toolbar.actions;

import items.ToolbarItem;

public final class OverflowAction extends ToolbarItem {
    public static final OverflowAction INSTANCE = new OverflowAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OverflowAction);
    }

    @Override
    public final int hashCode() {
        return -1106655138;
    }

    @Override
    public final String toString() {
        return "Overflow";
    }
}
