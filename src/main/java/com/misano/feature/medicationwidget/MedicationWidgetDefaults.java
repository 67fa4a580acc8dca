/*
 * Koin definitions for the medication widget, held in the static defaultOptions.
 * WidgetDataRepository and MedicationWidgetController are registered as singletons and
 * LogMedicationUseCase as a factory. All three use the root scope qualifier, no named qualifier
 * and no secondary types. Dependencies are resolved from the scope only when an instance is built,
 * so Application, DefaultCoroutineScope, CaregiversRepository, UserRepository and AmplifyDataStore
 * must be defined in another loaded module.
 */
package com.misano.feature.medicationwidget;

import android.app.Application;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.feature.medicationwidget.core.LogMedicationUseCase;
import com.misano.feature.medicationwidget.data.WidgetDataRepository;
import com.misano.library.datasource.caregivers.CaregiversRepository;
import com.misano.library.datasource.user.UserRepository;

import java.util.Collections;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public abstract class MedicationWidgetDefaults {
    public static final Module defaultOptions;

    static {
        // Built once at class load: the widget's repository and controller are singletons, the
        // log use case a factory. The module is not created at start.
        Module widgetOptions = new Module(false);
        // The controller definition below receives this same repository instance, since both
        // resolve WidgetDataRepository from the root scope; registration order does not matter
        // because get runs only when an instance is built.
        widgetOptions.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(WidgetDataRepository.class), null,
                (scope, params) -> new WidgetDataRepository(), Kind.Singleton, Collections.emptyList())));
        // Built once, on first lookup; its five constructor arguments are fetched in this order,
        // and Koin throws on that first request if any of them has no definition.
        widgetOptions.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(MedicationWidgetController.class), null,
                (scope, params) -> new MedicationWidgetController(
                        scope.get(JvmClassMappingKt.getKotlinClass(Application.class), null, null),
                        scope.get(JvmClassMappingKt.getKotlinClass(DefaultCoroutineScope.class), null, null),
                        scope.get(JvmClassMappingKt.getKotlinClass(WidgetDataRepository.class), null, null),
                        scope.get(JvmClassMappingKt.getKotlinClass(CaregiversRepository.class), null, null),
                        scope.get(JvmClassMappingKt.getKotlinClass(UserRepository.class), null, null)),
                Kind.Singleton, Collections.emptyList())));
        // A factory, so every lookup builds a new LogMedicationUseCase and repeats the lookups of
        // AmplifyDataStore and UserRepository.
        widgetOptions.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(
                ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(LogMedicationUseCase.class), null,
                (scope, params) -> new LogMedicationUseCase(
                        scope.get(JvmClassMappingKt.getKotlinClass(AmplifyDataStore.class), null, null),
                        scope.get(JvmClassMappingKt.getKotlinClass(UserRepository.class), null, null)),
                Kind.Factory, Collections.emptyList())));
        // Assigned only after all three definitions are indexed, and class initialization finishes
        // before any reader sees the field, so readers always get the complete module.
        defaultOptions = widgetOptions;
    }
}
