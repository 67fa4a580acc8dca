package com.misano.epsy

import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns AnalyticsController.instance rather than constructing one, so creation is left to
 * that class.
 */
object AnalyticsControllerDefinition : (Scope, ParametersHolder) -> AnalyticsController {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsController {
        return AnalyticsController.instance
    }
}
