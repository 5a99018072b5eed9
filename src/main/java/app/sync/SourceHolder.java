/*
 * Keeps a CameraThumbnailDao reference for other code to read; it has no behavior of its own.
 */
package app.sync;

import app.database.CameraThumbnailDao;

public final class SourceHolder {
    public final CameraThumbnailDao source;

    public SourceHolder(CameraThumbnailDao source) {
        this.source = source;
    }
}
