/*
 * Runs one stored-property query against the owner's measurement engine and returns the store's
 * result. Every kind first calls ensureStarted on the engine, then reads and checks its store.
 * Kinds 0 and 1 query user properties. Kind 2 and any other kind query conditional properties. All
 * of them pass the same appId, origin and name.
 */
package app.runtime;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final String appId;
    public final String name;
    public final String origin;
    public final int kind;
    public final ServiceBinder owner;

    /**
     * Arguments come in the order appId, origin, name, and that is also the order handed to the
     * store queries.
     */
    public QueryCallable(ServiceBinder owner, String appId, String origin, String name, int kind) {
        this.kind = kind;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        MeasurementEngine engine;
        // Kinds form identical pairs, 0 with 1 and 2 with every other value, so distinct kinds
        // within a pair run the same query. In each branch the engine is started before its store
        // is fetched and checked.
        switch (this.kind) {
            case 0: {
                engine = this.owner.engine;
                engine.ensureStarted();
                DataStore store = engine.store;
                MeasurementEngine.checkStore(store);
                return store.queryUserProperties(this.appId, this.origin, this.name);
            }
            case 1: {
                engine = this.owner.engine;
                engine.ensureStarted();
                DataStore store = engine.store;
                MeasurementEngine.checkStore(store);
                return store.queryUserProperties(this.appId, this.origin, this.name);
            }
            case 2: {
                engine = this.owner.engine;
                engine.ensureStarted();
                DataStore store = engine.store;
                MeasurementEngine.checkStore(store);
                return store.queryConditionalProperties(this.appId, this.origin, this.name);
            }
            default: {
                engine = this.owner.engine;
                engine.ensureStarted();
                DataStore store = engine.store;
                MeasurementEngine.checkStore(store);
                return store.queryConditionalProperties(this.appId, this.origin, this.name);
            }
        }
    }
}
