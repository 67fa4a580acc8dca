/*
 * Resolves analytics, the Amplify data store and time utilities from a Koin scope and wires them
 * into a new CreateDeviceDoseEventUseCase on every invocation.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateDeviceDoseEventUseCaseFactory : Function2<Scope, ParametersHolder, CreateDeviceDoseEventUseCase> {
    /**
     * Caller-supplied parameters are never read, so anything passed at injection time has no
     * effect on the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateDeviceDoseEventUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        val timeUtils = scope.get<TimeUtils>()
        return CreateDeviceDoseEventUseCase(analyticsController, dataStore, timeUtils)
    }
}
