/*
 * Builds a DeleteDeviceDoseEventUseCase from a Koin scope, supplying only analytics and the data
 * store; no TimeUtils is passed, unlike the create and edit counterparts.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteDeviceDoseEventUseCaseFactory : Function2<Scope, ParametersHolder, DeleteDeviceDoseEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteDeviceDoseEventUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        // The parameters argument is ignored.
        return DeleteDeviceDoseEventUseCase(analyticsController, dataStore)
    }
}
