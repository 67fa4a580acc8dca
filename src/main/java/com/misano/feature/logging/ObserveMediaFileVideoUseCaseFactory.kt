/*
 * Builds an ObserveMediaFileVideoUseCase from media file, data store and auth dependencies, plus a
 * media3 SimpleCache taken from the Koin scope.
 */
package com.misano.feature.logging

import androidx.media3.datasource.cache.SimpleCache
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.mediafiles.MediaFileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveMediaFileVideoUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The cache is looked up under the USER_VIDEOS_CACHE qualifier, so only a SimpleCache
        // registered with that same qualifier matches, not an unqualified one.
        return ObserveMediaFileVideoUseCase(
          scope.get<MediaFileRepository>(),
          scope.get<AmplifyDataStore>(),
          scope.get<AuthRepository>(),
          scope.get<SimpleCache>(USER_VIDEOS_CACHE)
        )
    }
}
