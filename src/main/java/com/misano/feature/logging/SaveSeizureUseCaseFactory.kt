/*
 * Produces a SaveSeizureUseCase for Koin by resolving an analytics tracker, time formatter, data
 * store and user repository from the scope.
 */
package com.misano.feature.logging

import analytics.AnalyticsTracker
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveSeizureUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments follow the constructor's positional order, and each get throws if its type has no
     * definition visible from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Analytics go through the app's AnalyticsTracker, so it must also be resolvable from this
        // scope.
        return SaveSeizureUseCase(
          scope.get<AnalyticsTracker>(),
          scope.get<TimeFormatter>(),
          scope.get<AmplifyDataStore>(),
          scope.get<UserRepository>()
        )
    }
}
