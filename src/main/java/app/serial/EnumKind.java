/*
 * Two EnumKind constants, INSTANCE and UNIT, built with the same argument 6. They are separate
 * objects, told apart only by identity.
 */
package app.serial;

import app.exec.SqlExecutor;

public final class EnumKind extends SqlExecutor {
    public static final EnumKind INSTANCE;
    public static final EnumKind UNIT;

    static {
        EnumKind enumKind = new EnumKind(6);
        INSTANCE = enumKind;
        EnumKind enumKind2 = new EnumKind(6);
        UNIT = enumKind2;
    }

    public EnumKind(int i) {
        super(i);
    }
}
