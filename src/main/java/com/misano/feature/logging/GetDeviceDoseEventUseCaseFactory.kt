/*
 * Builds a GetDeviceDoseEventUseCase whose sole dependency, the Amplify data store, is resolved
 * from a Koin scope.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDeviceDoseEventUseCaseFactory : Function2<Scope, ParametersHolder, GetDeviceDoseEventUseCase> {
    /**
     * Caller parameters are ignored, and a new instance is returned per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDeviceDoseEventUseCase {
        val dataStore = scope.get<AmplifyDataStore>()
        return GetDeviceDoseEventUseCase(dataStore)
    }
}
