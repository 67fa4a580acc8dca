/*
 * Supplies SentryInitialiser by filling its three constructor arguments by position with
 * scope.get(), each resolved from the type the constructor expects.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.SentryInitialiser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SentryInitialiserFactory : (Scope, ParametersHolder) -> SentryInitialiser{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SentryInitialiser = SentryInitialiser(scope.get(), scope.get(), scope.get())
}
