/*
 * Creates an AppIoCoroutineScope with no dependencies, returning a new instance on each invoke and
 * ignoring both the scope and the parameters.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppIoCoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppIoCoroutineScopeFactory : (Scope, ParametersHolder) -> AppIoCoroutineScope{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AppIoCoroutineScope = AppIoCoroutineScope()
}
