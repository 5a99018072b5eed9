/*
 * Computes a retry deadline with exponential backoff. The flag-set initial delay doubles once per
 * attempt after the first, is capped by a flag-set maximum, and is added to the clock's current
 * time.
 */
package app.runtime;

import common.Checks;

public final class RetryPolicy {

    public final RuntimeContext app;

    public int attempt;

    public long deadline;

    public RetryPolicy(RuntimeContext scheduler) {
        this.app = scheduler;
        this.attempt = 1;
        this.deadline = computeDeadline();
    }

    public final long computeDeadline() {
     
        RuntimeContext app = this.app;
        Checks.requireNonNull(app);
               
        long delay = (Long) Flags.initialDelay.get(null);
        long max = (Long) Flags.maxDelay.get(null);
        // Double the delay per attempt, capped at the maximum
        for (int i = 1; i < this.attempt; i++) {
            delay+=delay;
            if (delay >= max) {
                break;
            }
        } 
        
        return app.getClock().currentTimeMillis()
            + Math.min(delay, max);
    }
}
