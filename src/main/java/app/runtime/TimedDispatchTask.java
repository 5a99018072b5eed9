/*
 * When run, posts follow-up work to the Core's scheduler, which it reaches through the host's
 * session manager. The posted runnable receives this task, with its start and end times, under
 * code 6.
 */
package app.runtime;

public final class TimedDispatchTask implements Runnable {
    public final long endTime;
    public final long startTime;
    public final i6.c_2 host;

    public TimedDispatchTask(i6.c_2 host, long startTime, long endTime) {
        this.host = host;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // Requires the host's u field to hold a SessionManager whose owner is a Core; anything
        // else fails a cast, and the scheduler must pass its initialization check before posting.
        Scheduler scheduler = ((Core) ((SessionManager) this.host.u).owner).scheduler;
        Core.checkInitialized(scheduler);
        scheduler.post(new androidx.lifecycle.d0_2(this, 6));
    }
}
