/*
 * Produces a DeleteAuraUseCase from the analytics controller and data store held in a Koin scope.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a top-level property holding an anonymous object rather than a named object, and the
 * instance is created once when the file's class initializes.
 */
internal val DeleteAuraUseCaseFactory = object : Function2<Scope, ParametersHolder, DeleteAuraUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAuraUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        return DeleteAuraUseCase(analyticsController, dataStore)
    }
}
