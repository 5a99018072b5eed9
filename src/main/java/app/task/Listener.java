/*
 * Callback for task messages and added task specs, with an enabled check.
 */
package app.task;

import app.data.TaskSpec;

public interface Listener {
    void onMessage(String message);

    void addItems(TaskSpec... items);

    boolean isEnabled();
}
