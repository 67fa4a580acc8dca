/*
 * Supplies Koin with a GetSideEffectUseCase whose only dependency, the data store, is looked up in
 * the scope passed to invoke.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSideEffectUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetSideEffectUseCase(
            scope.get<AmplifyDataStore>()
        )
    }
}
