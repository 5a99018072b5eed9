/*
 * Abstract SqlExecutor subtype, the parent of PrimitiveKind, that passes its int to super.
 */
package app.serial;

import app.exec.SqlExecutor;

public abstract class StructureKind extends SqlExecutor {
    public StructureKind(int i) {
        super(i);
    }
}
