package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SeizureAnalyticsUseCase
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveSeizureUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Analytics go through SeizureAnalyticsUseCase rather than AnalyticsController directly,
        // so that use case must also be resolvable from this scope.
        return SaveSeizureUseCase(
          scope.get<AmplifyDataStore>(),
          scope.get<SeizureAnalyticsUseCase>(),
          scope.get<TimeUtils>(),
          scope.get<UserRepository>()
        )
    }
}
