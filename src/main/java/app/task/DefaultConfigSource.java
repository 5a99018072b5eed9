/*
 * A ConfigSource whose configuration is always a new FailedWorkResult created when the source is
 * built.
 */
package app.task;

import app.work.FailedWorkResult;
import app.work.WorkResult;

public final class DefaultConfigSource extends ConfigSource {

    public final WorkResult configuration;

    public DefaultConfigSource() {
        FailedWorkResult config = new FailedWorkResult();
        this.configuration = config;
    }
}
