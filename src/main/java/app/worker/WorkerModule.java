/*
 * Builds a dependency-injection module once, at class load, that holds a single factory definition
 * for AlertRuleUpdateWorker. The static block combines the default qualifier, the worker class and
 * a type qualifier into a BeanDefinition. It wraps that definition in a FactoryInstanceFactory and
 * adds it to the builder. It then binds the builder and factory pair to Syncer through
 * ModuleRegistry before publishing MODULE.
 */
package app.worker;

import app.collections.DefinitionLambda;

import app.collect.DIContext;
import app.collect.ReflectionFactory;

import app.di.BeanDefinition;
import app.di.DefinitionKind;
import app.di.ModuleDefinition;

import app.reflect.KClass;
import app.reflect.ModuleRegistry;

import app.instance.FactoryInstanceFactory;

import app.module.ModuleBuilder;

import app.qualifier.Qualifier;
import app.qualifier.TypeQualifier;

import app.core.CoreModule;

import net.rendadex.mobile.worker.AlertRuleUpdateWorker;

import app.sync.Syncer;

public abstract class WorkerModule {
    public static final ModuleBuilder MODULE;

    // Registers AlertRuleUpdateWorker as a factory definition bound to Syncer
    static {
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        DefinitionLambda definitionLambda = new DefinitionLambda(4);
        ReflectionFactory reflectionFactory = DIContext.factory;
        KClass workerClass = reflectionFactory.getOrCreateKotlinClass(AlertRuleUpdateWorker.class);
        // The type qualifier is built from the worker's own KClass, so the same class serves as
        // both the primary type and the qualifier.
        TypeQualifier typeQualifier = new TypeQualifier(workerClass);
        DefinitionKind factory = DefinitionKind.Factory;
        KClass primaryClass = reflectionFactory.getOrCreateKotlinClass(AlertRuleUpdateWorker.class);
        Qualifier qualifier = CoreModule.defaultQualifier;
        // The arguments go in the order qualifier, primary class, type qualifier, creation lambda
        // and kind, and the Factory kind is chosen here.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, primaryClass, typeQualifier, definitionLambda, factory);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        moduleBuilder.addFactory(instanceFactory);
        // The definition pairs this builder with the exact factory just added, so the Syncer
        // binding refers to that registration.
        ModuleDefinition moduleDefinition = new ModuleDefinition(moduleBuilder, instanceFactory);
        ModuleRegistry.bind(moduleDefinition, reflectionFactory.getOrCreateKotlinClass(Syncer.class));
        // MODULE is assigned last, only after the factory has been added and the binding made.
        MODULE = moduleBuilder;
    }
}
