/*
 * Single ScalarKind instance, built with 6, as an SqlExecutor subtype.
 */
package app.serial;

import app.exec.SqlExecutor;

public final class ScalarKind extends SqlExecutor {
    public static final ScalarKind INSTANCE = new ScalarKind(6);

    public ScalarKind(int i) {
        super(i);
    }
}
