/*
 * Gives Koin a factory for the aura edit use case, built from the analytics controller, the data
 * store and the time utilities found in the scope.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.aura.core.EditAuraUseCase
import com.misano.library.analytics.AnalyticsController

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EditAuraUseCaseFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(koinScope: Scope, it: ParametersHolder): Any {
        // Each call yields a new use case.
        return EditAuraUseCase(
            koinScope.get<AnalyticsController>(),
            koinScope.get<AmplifyDataStore>(),
            koinScope.get<TimeUtils>()
        )
    }
}
