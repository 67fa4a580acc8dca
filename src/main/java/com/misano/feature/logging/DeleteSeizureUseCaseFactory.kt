/*
 * Creates a DeleteSeizureUseCase by resolving its analytics controller, IO coroutine scope and
 * data store from the given Koin scope.
 */
package com.misano.feature.logging

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteSeizureUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are positional, so their order must match the constructor, and a type missing
        // from the scope makes get throw.
        return DeleteSeizureUseCase(
          scope.get<AnalyticsController>(),
          scope.get<AppIoCoroutineScope>(),
          scope.get<AmplifyDataStore>()
        )
    }
}
