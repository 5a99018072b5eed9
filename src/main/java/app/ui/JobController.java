package app.ui;

import com.google.android.gms.internal.measurement.y4_2;

import app.background.BackgroundJob;

import ve.b0_2;
import ve.g1_2;
import ve.m0_2;
import ve.s1_2;

/**
 * Runs a background job in its own scope; at most one job stays active at a time.
 */
public final class JobController {
    public static final ValueHolder LOG = new ValueHolder(JobController.class.getSimpleName(), 0);
    public final boolean repeating;
    public final ac.a_2 callback;
    public final ve.z_2 scope;
    public final long timeoutMs;

    public s1_2 job;

    public JobController(long j, ac.a_2 callback, boolean z) {
        this.timeoutMs = j;
        this.repeating = z;
        this.callback = callback;
        g1_2 parentJob = b0_2.b();
        cf.e_2 dispatcher = m0_2.a;
        this.scope = b0_2.a(y4_2.J(dispatcher, parentJob));
    }

    public final void cancel() {
        this.callback.hashCode();
        LOG.getClass();
        s1_2 currentJob = this.job;
        if (currentJob != null) {
            // Cancels the running job; the field is cleared so that start launches a new one.
            currentJob.f(null);
        }
        this.job = null;
    }

    public final void restart() {
        this.callback.hashCode();
        LOG.getClass();
        cancel();
        start();
    }

    public final void start() {
        s1_2 currentJob = this.job;
        // Starts only when there is no job or the current one is no longer active, so repeated
        // calls do not launch duplicates.
        if (currentJob == null || !currentJob.b()) {
            this.callback.hashCode();
            LOG.getClass();
            this.job = b0_2.w(this.scope, null, null, new BackgroundJob(this, null, 4), 3);
        }
    }
}
