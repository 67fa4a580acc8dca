/*
 * Supplies AmplifyAuthImpl to Koin, filling both constructor arguments by position with instances
 * resolved from the scope by their declared types.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmplifyAuthImplFactory : (Scope, ParametersHolder) -> AmplifyAuthImpl{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AmplifyAuthImpl = AmplifyAuthImpl(scope.get(), scope.get())
}
