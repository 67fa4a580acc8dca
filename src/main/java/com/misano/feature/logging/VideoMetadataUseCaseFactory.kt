/*
 * Creates a VideoMetadataUseCase from the Android Application resolved out of the Koin scope, so
 * the Application must be registered there.
 */
package com.misano.feature.logging

import android.app.Application
import com.misano.feature.logging.seizure.core.VideoMetadataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VideoMetadataUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return VideoMetadataUseCase(
          scope.get<Application>()
        )
    }
}
