/*
 * A CancellationException that also carries the int stop reason given when it is created.
 */
package app.task;

import java.util.concurrent.CancellationException;

public final class WorkStoppedException extends CancellationException {

    public final int stopReason;

    public WorkStoppedException(int stopReason) {
        this.stopReason = stopReason;
    }
}
