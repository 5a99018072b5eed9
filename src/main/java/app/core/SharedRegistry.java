package app.core;

import app.device.DispatchLambda;

import modules.ModuleBuilder;

/**
 * Holds a module that is built once by running a configuration lambda on it.
 */
public abstract class SharedRegistry {

    /**
     * Assigned once in the static initializer, after the configuration lambda has run on the
     * module.
     */
    public static final ModuleBuilder sharedRegistry;

    static {
        DispatchLambda configure = new DispatchLambda(12);
        ModuleBuilder module = new ModuleBuilder();
        configure.invoke(module);
        sharedRegistry = module;
    }
}
