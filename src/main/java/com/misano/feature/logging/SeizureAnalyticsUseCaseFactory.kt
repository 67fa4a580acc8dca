/*
 * Hands Koin a SeizureAnalyticsUseCase built around the AnalyticsController resolved from the
 * invoking scope, with a new instance on each call.
 */
package com.misano.feature.logging

import com.misano.feature.logging.seizure.core.SeizureAnalyticsUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SeizureAnalyticsUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SeizureAnalyticsUseCase(
            scope.get<AnalyticsController>()
        )
    }
}
