/*
 * Creates an InitEditSeizureUseCase from the data store and a GetSeizureTypesUseCase, both fetched
 * from the Koin scope.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InitEditSeizureUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // GetSeizureTypesUseCase must itself be registered in this scope, or get throws.
        return InitEditSeizureUseCase(
            scope.get<AmplifyDataStore>(),
            scope.get<GetSeizureTypesUseCase>()
        )
    }
}
