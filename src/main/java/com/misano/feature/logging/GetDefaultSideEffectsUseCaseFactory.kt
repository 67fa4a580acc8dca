/*
 * Constructs a GetDefaultSideEffectsUseCase for Koin, resolving the data store and remote config
 * controller from the calling scope on every invocation.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.sideeffect.core.GetDefaultSideEffectsUseCase
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDefaultSideEffectsUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Because the return type is Any, the caller must cast the result to the use case type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetDefaultSideEffectsUseCase(
          scope.get<AmplifyDataStore>(),
          scope.get<RemoteConfigController>()
        )
    }
}
