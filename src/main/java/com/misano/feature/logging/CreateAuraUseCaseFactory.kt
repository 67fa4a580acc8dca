/*
 * Builds a CreateAuraUseCase from the analytics, data-store and time collaborators held in a Koin
 * scope. Its function shape matches a Koin definition, so the object itself can serve as one.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.aura.core.CreateAuraUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateAuraUseCaseFactory : Function2<Scope, ParametersHolder, CreateAuraUseCase> {
    /**
     * The parameters holder is ignored, and every call constructs a new use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateAuraUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        val timeUtils = scope.get<TimeUtils>()
        return CreateAuraUseCase(analyticsController, dataStore, timeUtils)
    }
}
