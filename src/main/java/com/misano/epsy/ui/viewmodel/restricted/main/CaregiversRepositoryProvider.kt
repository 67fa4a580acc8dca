/*
 * Resolves Koin dependencies from a component's scope and wraps that lookup in a function object
 * that returns a CaregiversRepository on each call.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.library.datasource.caregivers.CaregiversRepository

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves a dependency the same way as by inject()
internal inline fun <reified T : Any> getFromScope(
	component: KoinComponent,
	qualifier: Qualifier? = null,
	noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazyOf(
	inScope(component)
		.get<T>(T::class, qualifier, parameters)
)

// The component's own scope if it has one, otherwise the root scope
@OptIn(KoinInternalApi::class)
internal fun inScope(component: KoinComponent): Scope {
	return when(component) {
		is KoinScopeComponent -> component.scope
		else -> component.getKoin().scopeRegistry.rootScope
	}
}

/**
 * Stores the qualifier and parameters so every call resolves with the same arguments, and can be
 * passed wherever a () -> CaregiversRepository is expected.
 */
class CaregiversRepositoryProvider(
	private val component: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
) : () -> CaregiversRepository {
	override operator fun invoke(): CaregiversRepository {
		return component.run {
			// lazyOf already ran the lookup inside getFromScope, so .value just returns that
			// result; each invoke performs a fresh lookup.
			getFromScope<CaregiversRepository>(this, qualifier, parameters).value
		}
	}
}
