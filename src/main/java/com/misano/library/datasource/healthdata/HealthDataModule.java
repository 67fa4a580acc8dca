/*
 * Builds the Koin module for health data when the class loads, with all definitions in the root
 * scope. It registers a HealthConnectClient factory that yields null when no client can be made.
 * It then registers singletons for the manager, the data repository, the constants, the
 * permissions local data source and the permissions repository. The manager and the data
 * repository resolve the client with getOrNull, so a missing client is passed to them as null.
 * Dependencies are resolved inside each lambda when Koin creates the instance, so this block only
 * records definitions.
 */
package com.misano.library.datasource.healthdata;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.core.ext.TimeFormatter;
import com.misano.library.datasource.healthdata.data.HealthDataRepository;
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsLocalDataSource;
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository;
import com.misano.core.preferences.SecurePreferences;

import java.util.Collections;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public abstract class HealthDataModule {

    public static final Module moduleConfig;

    static {
        // The shared declaration lambda fills the module for this datasource
        Module module = new Module(false);
        // One Factory definition, then five Singletons that share the single createdAtStart read
        // below.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Any exception from the client or from the Context lookup makes this definition return
        // null instead of propagating: code that depends on the client must allow for its absence.
        module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(rootQualifier,
                kclass(HealthConnectClient.class), null, (scope, params) -> {
                    try {
                        // The Context comes from the same scope. As a Factory definition, this
                        // lambda runs on every resolution instead of caching one result.
                        return HealthConnectClient.getOrCreate(scope.<Context>get(kclass(Context.class), null, null));
                    } catch (Exception e) {
                        return null;
                    }
                }, Kind.Factory, Collections.emptyList())));
        boolean createdAtStart = module.get_createdAtStart();
        // The manager requires Context, the coroutine scope and the permissions repository from
        // Koin, and its creation fails if any of them is missing; only the client may be null.
        SingleInstanceFactory<?> manager = single(module,
                new BeanDefinition<>(rootQualifier, kclass(HealthConnectManager.class), null,
                        (scope, params) -> new HealthConnectManager(
                                scope.get(kclass(Context.class), null, null),
                                scope.get(kclass(DefaultCoroutineScope.class), null, null),
                                scope.get(kclass(HealthPermissionsRepository.class), null, null),
                                scope.getOrNull(kclass(HealthConnectClient.class), null, null)),
                        Kind.Singleton, Collections.emptyList()));
        // When true, each singleton joins the eager list so that Koin builds it at start; the
        // HealthConnectClient factory is never added to that list.
        if (createdAtStart) {
            module.getEagerInstances().add(manager);
        }
        // Takes the client, which may be null, and a required TimeFormatter.
        SingleInstanceFactory<?> repository = single(module,
                new BeanDefinition<>(rootQualifier, kclass(HealthDataRepository.class), null,
                        (scope, params) -> new HealthDataRepository(
                                scope.getOrNull(kclass(HealthConnectClient.class), null, null),
                                scope.get(kclass(TimeFormatter.class), null, null)),
                        Kind.Singleton, Collections.emptyList()));
        if (createdAtStart) {
            module.getEagerInstances().add(repository);
        }
        // Has no dependencies; the lambda only instantiates the empty constants class.
        SingleInstanceFactory<?> constants = single(module,
                new BeanDefinition<>(rootQualifier, kclass(HealthDataConstants.class), null,
                        (scope, params) -> new HealthDataConstants(), Kind.Singleton, Collections.emptyList()));
        if (createdAtStart) {
            module.getEagerInstances().add(constants);
        }
        // Needs both Context and SecurePreferences from the scope.
        SingleInstanceFactory<?> permissionsLocal = single(module,
                new BeanDefinition<>(rootQualifier, kclass(HealthPermissionsLocalDataSource.class), null,
                        (scope, params) -> new HealthPermissionsLocalDataSource(
                                scope.get(kclass(Context.class), null, null),
                                scope.get(kclass(SecurePreferences.class), null, null)),
                        Kind.Singleton, Collections.emptyList()));
        if (createdAtStart) {
            module.getEagerInstances().add(permissionsLocal);
        }
        // Built from the local data source defined above. The manager asks Koin for this
        // repository, so creating the manager also pulls in the whole chain of permissions
        // objects.
        SingleInstanceFactory<?> permissions = single(module,
                new BeanDefinition<>(rootQualifier, kclass(HealthPermissionsRepository.class), null,
                        (scope, params) -> new HealthPermissionsRepository(
                                scope.get(kclass(HealthPermissionsLocalDataSource.class), null, null)),
                        Kind.Singleton, Collections.emptyList()));
        if (createdAtStart) {
            module.getEagerInstances().add(permissions);
        }
        moduleConfig = module;
    }

    /**
     * Koin keys its definitions by KClass, so each Java Class is converted first.
     */
    private static KClass<?> kclass(Class<?> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /**
     * Wraps a definition in a SingleInstanceFactory, which keeps one instance once it has been
     * created. It indexes the factory under its primary type and returns it, so the caller can add
     * it to the eager list.
     */
    private static <T> SingleInstanceFactory<T> single(Module module, BeanDefinition<T> definition) {
        SingleInstanceFactory<T> factory = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
