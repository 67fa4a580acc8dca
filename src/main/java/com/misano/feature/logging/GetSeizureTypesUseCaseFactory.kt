/*
 * Resolves the data store and the caregivers and user repositories from a Koin scope, then passes
 * them in constructor order to a new GetSeizureTypesUseCase.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetSeizureTypesUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Each invocation constructs a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return GetSeizureTypesUseCase(
            scope.get<AmplifyDataStore>(),
            scope.get<CaregiversRepository>(),
            scope.get<UserRepository>()
        )
    }
}
