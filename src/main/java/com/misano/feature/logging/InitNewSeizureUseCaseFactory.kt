/*
 * Creates an InitNewSeizureUseCase with the same two dependencies as the edit variant: the data
 * store and a GetSeizureTypesUseCase.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InitNewSeizureUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both are resolved by type from the calling scope on each invocation.
        return InitNewSeizureUseCase(
          scope.get<AmplifyDataStore>(),
          scope.get<GetSeizureTypesUseCase>()
        )
    }
}
