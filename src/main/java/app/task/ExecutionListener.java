package app.task;

import app.model.WorkId;

/** Listens for the completion of work */
public interface ExecutionListener {

    /**
     * Called when work has been executed
     *
     * @param workSpec the id of the executed work
     * @param reschedule {@code true} if the work needs to be rescheduled, {@code false}
     * otherwise
     */
    void onExecuted(WorkId workSpec, boolean reschedule);
}
