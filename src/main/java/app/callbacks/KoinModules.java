package app.callbacks;

import app.collections.DefinitionLambda;

import app.collect.Reflection;
import app.collect.ReflectionFactory;

import accountlist.AccountListViewModel;

import app.di.BeanDefinition;
import app.di.DefinitionKind;

import reflect.KClass;

import instance.FactoryInstanceFactory;

import definitions.ModuleBuilder;

import qualifier.Qualifier;

import registry.CoreModule;

import viewmodel.AppViewModel;

// Registers the view model factories.
public abstract class KoinModules {

    public static final ModuleBuilder modules;

    static {
        // Both view models are registered as factories under the root qualifier, so each
        // resolution builds a new instance and nothing is cached here. Indexes 5 and 6 choose the
        // DefinitionLambda branch that builds each one.
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        DefinitionLambda accountListDefinition = new DefinitionLambda(5);
        DefinitionKind definitionKind = DefinitionKind.Factory;
        ReflectionFactory reflectionFactory = Reflection.factory;
        KClass accountListClass = reflectionFactory.getOrCreateKotlinClass(AccountListViewModel.class);
        Qualifier qualifier = CoreModule.rootQualifier;
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, accountListClass, null, accountListDefinition, definitionKind);
        FactoryInstanceFactory accountListFactory = new FactoryInstanceFactory(beanDefinition);
        moduleBuilder.add(accountListFactory);
        DefinitionLambda appDefinition = new DefinitionLambda(6);
        KClass appClass = reflectionFactory.getOrCreateKotlinClass(AppViewModel.class);
        BeanDefinition appBeanDefinition = new BeanDefinition(qualifier, appClass, null, appDefinition, definitionKind);
        FactoryInstanceFactory appFactory = new FactoryInstanceFactory(appBeanDefinition);
        moduleBuilder.add(appFactory);
        // This is assigned once during class initialisation, after both factories have been added.
        modules = moduleBuilder;
    }
}
