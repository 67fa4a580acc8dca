/*
 * Constructs a SaveSeizureVideoUseCase, resolving the data store, media file and user
 * repositories, time formatter and analytics tracker from the given Koin scope.
 */
package com.misano.feature.logging

import analytics.AnalyticsTracker
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SaveSeizureVideoUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The argument order differs from SaveSeizureUseCaseFactory's, so each position must still
        // match this constructor's parameters.
        return SaveSeizureVideoUseCase(
          scope.get<AmplifyDataStore>(),
          scope.get<MediaFileRepository>(),
          scope.get<UserRepository>(),
          scope.get<TimeFormatter>(),
          scope.get<AnalyticsTracker>()
        )
    }
}
