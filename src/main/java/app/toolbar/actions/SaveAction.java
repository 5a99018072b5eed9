/*
 * Stateless toolbar key labelled "Save": any two instances are equal and share one fixed hash
 * code, so INSTANCE works as a map key.
 */
package app.toolbar.actions;

import items.ToolbarItem;

public final class SaveAction extends ToolbarItem {
    public static final SaveAction INSTANCE = new SaveAction();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SaveAction);
    }

    @Override
    public final int hashCode() {
        return 851338201;
    }

    @Override
    public final String toString() {
        return "Save";
    }
}
