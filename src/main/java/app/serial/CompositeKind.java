/*
 * Abstract SqlExecutor subtype whose constructor passes its int on unchanged.
 */
package app.serial;

import app.exec.SqlExecutor;

public abstract class CompositeKind extends SqlExecutor {
    public CompositeKind(int i) {
        super(i);
    }
}
