/*
 * Applies a requested default data-collection setting to the controller's core when run as a task.
 * It logs a debug note if the default already had that value, and a warning if the effective state
 * disagrees with the new default. It then asks the controller to update its collection state.
 */
package app.runtime;

public final class CollectionStateUpdater implements Runnable {
    public final boolean collectionEnabled;
    public final Controller owner;

    public CollectionStateUpdater(Controller owner, boolean collectionEnabled) {
        this.collectionEnabled = collectionEnabled;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Controller controller = owner;
        Core core = (Core) controller.core;
        boolean wasCollecting = core.isCollectionEnabled();
        // A null default counts as disabled, so the first setting to false is reported as already
        // set.
        boolean previouslyEnabled = core.defaultCollectionEnabled != null && core.defaultCollectionEnabled.booleanValue();
        core.defaultCollectionEnabled = Boolean.valueOf(collectionEnabled);
        if (previouslyEnabled == collectionEnabled) {
            Diagnostics diagnostics = core.diagnostics;
            Core.requireInitialized(diagnostics);
            diagnostics.debug.logValue(collectionEnabled, "Default data collection state already set to");
        }

        // The effective state is read again after the write, and the warning fires if it did not
        // change or if it differs from the new default.
        if (core.isCollectionEnabled() == wasCollecting || core.isCollectionEnabled() != (core.defaultCollectionEnabled != null && core.defaultCollectionEnabled.booleanValue())) {
            Diagnostics diagnostics = core.diagnostics;
            Core.requireInitialized(diagnostics);
            diagnostics.warning.logValues("Default data collection is different than actual status", collectionEnabled, wasCollecting);
        }

        controller.updateCollectionState();
    }
}
