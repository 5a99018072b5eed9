package app.worker;

import common.Logger;

public abstract class WorkerSchedulers {
    /**
     * Shared logger tagged "Worker-Scheduler", writing every level.
     */
    public static final Logger SCHEDULER = new Logger("Worker-Scheduler", 0);
}
