/*
 * Builds an EditDeviceDoseEventUseCase from the analytics controller, Amplify data store and time
 * utilities resolved in a Koin scope, the same set the device-dose create factory passes.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditDeviceDoseEventUseCaseFactory : Function2<Scope, ParametersHolder, EditDeviceDoseEventUseCase> {
    /**
     * A fresh use case is constructed per call, and any caller parameters are discarded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditDeviceDoseEventUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        val timeUtils = scope.get<TimeUtils>()
        return EditDeviceDoseEventUseCase(analyticsController, dataStore, timeUtils)
    }
}
