/*
 * Wires AuthProxy for Koin from four dependencies resolved from the scope: the Amplify config
 * provider, a coroutine scope, the AmplifyAuthImpl and the auth repository.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.auth.AuthProxy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthProxyFactory : (Scope, ParametersHolder) -> AuthProxy{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AuthProxy {
        return AuthProxy(
            amplifyConfigProvider = scope.get(),
            coroutineScope = scope.get(),
            amplifyAuthImpl = scope.get(),
            authRepository = scope.get()
        )
    }
}
