/*
 * A ConfigSource holding whatever WorkResult the caller passes, with no null check.
 */
package app.task;

import app.work.WorkResult;

public final class ProvidedConfigSource extends ConfigSource {

    public final WorkResult configuration;

    public ProvidedConfigSource(WorkResult configuration) {
        this.configuration = configuration;
    }
}
