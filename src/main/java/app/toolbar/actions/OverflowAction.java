package app.toolbar.actions;

import app.cursor.CursorUtil;

/**
 * Stateless singleton; equality is by type so any instance matches INSTANCE.
 */
public final class OverflowAction extends CursorUtil {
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
