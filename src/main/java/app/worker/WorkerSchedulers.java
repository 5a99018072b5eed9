package app.worker;

import app.ui.ValueHolder;

public abstract class WorkerSchedulers {
    /**
     * Shared holder tagged "Worker-Scheduler" with initial value 0.
     */
    public static final ValueHolder SCHEDULER = new ValueHolder("Worker-Scheduler", 0);
}
