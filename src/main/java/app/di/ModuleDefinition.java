/*
 * Pairs a module builder with one instance factory registered in it, as a value object whose
 * equality compares both parts.
 */
package app.di;

import app.collect.Intrinsics;

import app.instance.InstanceFactory;

import app.module.ModuleBuilder;

public final class ModuleDefinition {
    public final ModuleBuilder module;
    public final InstanceFactory factory;

    /**
     * The module is checked for null before any field is set, while the factory is stored without
     * a check.
     */
    public ModuleDefinition(ModuleBuilder module, InstanceFactory instanceFactory) {
        Intrinsics.checkNotNullParameter(module, "module");
        this.module = module;
        this.factory = instanceFactory;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleDefinition)) {
            return false;
        }
        ModuleDefinition moduleDefinition = (ModuleDefinition) obj;
        if (!Intrinsics.areEqual(this.module, moduleDefinition.module) || !Intrinsics.areEqual(this.factory, moduleDefinition.factory)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the builder's definitions rather than the builder, then adds the factory hash;
        // for example, definitions hash 2 and factory hash 5 give 2*31+5 = 67.
        int moduleHash = this.module.definitions.hashCode() * 31;
        return this.factory.hashCode() + moduleHash;
    }

    public final String toString() {
        return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ")";
    }
}
