/*
 * Builds a Koin module in a static initializer and exposes it as coreModule for the rest of the
 * app to load. It registers AccountListViewModel and AppViewModel as factory definitions.
 */
package app.callbacks;

import accountlist.AccountListViewModel;

import androidx.lifecycle.SavedStateHandle;

import app.sync.CameraLookup;
import app.sync.TenantSync;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.cloud.CloudAccount;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import java.util.Collections;

import viewmodel.AppViewModel;

// Registers the view model factories.
public abstract class KoinModules {

    /**
     * Assigned once, when the class is initialized.
     */
    public static final Module coreModule;

    static {
        // Both view models are registered as factories under the root qualifier, so each
        // resolution builds a new instance and nothing is cached here.
        Module moduleBuilder = new Module(false);
        // Each time the factory runs, this definition resolves TenantSync, CameraLookup,
        // CloudAccount, SavedStateHandle and APXApplication from the requesting scope by class
        // alone, without qualifier or parameters. Any of them missing from that scope makes
        // resolution fail.
        Function2<Scope, ParametersHolder, AccountListViewModel> accountListDefinition = (scope, params) -> new AccountListViewModel(
            scope.get(Reflection.getOrCreateKotlinClass(TenantSync.class), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(CameraLookup.class), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(CloudAccount.class), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null),
            scope.get(Reflection.getOrCreateKotlinClass(APXApplication.class), null, null));
        Kind definitionKind = Kind.Factory;
        KClass accountListClass = Reflection.getOrCreateKotlinClass(AccountListViewModel.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The definition has no name qualifier and no secondary types, so it can be looked up only
        // by AccountListViewModel itself.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, accountListClass, null, accountListDefinition, definitionKind, Collections.emptyList(), null);
        FactoryInstanceFactory accountListFactory = new FactoryInstanceFactory(beanDefinition);
        // Indexes the factory in the module under its primary type.
        moduleBuilder.indexPrimaryType(accountListFactory);
        // AppViewModel takes no dependencies, so this definition resolves nothing from the scope.
        Function2<Scope, ParametersHolder, AppViewModel> appDefinition = (scope, params) -> new AppViewModel();
        KClass appClass = Reflection.getOrCreateKotlinClass(AppViewModel.class);
        BeanDefinition appBeanDefinition = new BeanDefinition(qualifier, appClass, null, appDefinition, definitionKind, Collections.emptyList(), null);
        FactoryInstanceFactory appFactory = new FactoryInstanceFactory(appBeanDefinition);
        moduleBuilder.indexPrimaryType(appFactory);
        coreModule = moduleBuilder;
    }
}
