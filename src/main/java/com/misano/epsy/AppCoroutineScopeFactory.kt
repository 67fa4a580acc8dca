/*
 * Creates an AppCoroutineScope with no dependencies, returning a new instance on each invoke;
 * whether one instance is shared depends on how the definition is registered.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppCoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppCoroutineScopeFactory : (Scope, ParametersHolder) -> AppCoroutineScope{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppCoroutineScope = AppCoroutineScope()
}
