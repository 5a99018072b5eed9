package app.devices;

/**
 * Told when the user cancels a progress dialog, to stop the work it stands for.
 */
public interface CancelCallback {
    /**
     * Stoppable implements this by calling stop(), so cancelling the dialog stops its sync.
     */
    void cancel();
}
