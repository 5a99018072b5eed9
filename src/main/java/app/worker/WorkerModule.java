package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;

import net.rendadex.mobile.worker.AlertRuleUpdateWorker;

import java.util.ArrayList;

/**
 * Dependency module that supplies AlertRuleUpdateWorker instances.
 */
public abstract class WorkerModule {
    public static final Module MODULE;

    // Registers AlertRuleUpdateWorker as a factory definition bound to ListenableWorker
    static {
        Module moduleBuilder = new Module(false);
        // The worker gets the app context and the WorkerParameters passed as the first parameter.
        Function2<Scope, ParametersHolder, AlertRuleUpdateWorker> definitionLambda = (scope, params) -> new AlertRuleUpdateWorker(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (WorkerParameters) params.elementAt(0, Reflection.getOrCreateKotlinClass(WorkerParameters.class)));
        // The worker class is resolved twice, once for the type qualifier and once as the primary
        // type, so both name the same class.
        KClass workerClass = Reflection.getOrCreateKotlinClass(AlertRuleUpdateWorker.class);
        TypeQualifier typeQualifier = new TypeQualifier(workerClass);
        // Factory kind makes each lookup produce a new worker instead of reusing one.
        Kind factory = Kind.Factory;
        KClass primaryClass = Reflection.getOrCreateKotlinClass(AlertRuleUpdateWorker.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, primaryClass, typeQualifier, definitionLambda, factory, new ArrayList(), null);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // The factory is added to the builder before binding, so the module already holds it when
        // the ListenableWorker binding refers to it.
        moduleBuilder.indexPrimaryType(instanceFactory);
        KoinDefinition moduleDefinition = new KoinDefinition(moduleBuilder, instanceFactory);
        // Additionally binds this definition to the ListenableWorker type, so a lookup for
        // ListenableWorker resolves to this worker factory.
        DefinitionBindingKt.bind(moduleDefinition, Reflection.getOrCreateKotlinClass(ListenableWorker.class));
        MODULE = moduleBuilder;
    }
}
