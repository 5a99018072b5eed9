/*
 * Stateless toolbar key labelled "X": any two instances are equal and share one fixed hash code,
 * so INSTANCE works as a map key.
 */
package app.toolbar.actions;

import items.ToolbarItem;

public final class CloseAction extends ToolbarItem {
    public static final CloseAction INSTANCE = new CloseAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CloseAction);
    }

    @Override
    public final int hashCode() {
        return -1862935652;
    }

    @Override
    public final String toString() {
        return "X";
    }
}
