/*
 * Tracks at most one background job per controller. start launches JobControllerLoop.launchLoop
 * with this controller unless the stored job is still active, cancel stops the job and forgets it,
 * and restart does both in that order. The timeout, callback and repeating flag are held for that
 * loop.
 */
package app.ui;

import common.Logger;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobController {
    public static final Logger LOG = new Logger(JobController.class.getSimpleName(), 0);
    public final boolean repeating;
    public final Function0<?> callback;
    public final CoroutineScope scope;
    public final long timeoutMs;

    public Job job;

    public JobController(long timeoutMs, Function0<?> callback, boolean repeating) {
        this.timeoutMs = timeoutMs;
        this.repeating = repeating;
        this.callback = callback;
        Job parentJob = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Jobs run on the default dispatcher, under a parent Job that belongs to this controller.
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(parentJob));
    }

    public final void cancel() {
        this.callback.hashCode();
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.job = null;
    }

    public final void restart() {
        this.callback.hashCode();
        cancel();
        start();
    }

    public final void start() {
        Job currentJob = this.job;
        // An inactive job, finished or cancelled, is replaced; calling start while a job is
        // running does nothing.
        if (currentJob == null || !currentJob.isActive()) {
            this.callback.hashCode();
            this.job = JobControllerLoop.launchLoop(this);
        }
    }
}
