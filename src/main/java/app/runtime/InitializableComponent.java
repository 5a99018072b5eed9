/*
 * Base for components that must be initialized exactly once, counting creations and
 * initializations on the shared context.
 */
package app.runtime;

public abstract class InitializableComponent extends BaseHelper {
    public boolean initialized;

    public InitializableComponent(ComponentUtils componentUtils) {
        super(componentUtils);

        this.context.createdComponents++;

    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");

        }
    }

    public abstract void onInitialize();

    /**
     * onInitialize runs before the flag is set, so if it throws, the component stays uninitialized
     * and initialize may be called again.
     */
    public final void initialize() {
        if (!this.initialized) {
            onInitialize();

            this.context.initializedComponents++;

            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");

    }

}
