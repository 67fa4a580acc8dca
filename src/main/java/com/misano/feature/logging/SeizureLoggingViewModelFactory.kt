/*
 * Builds the seizure logging view model for Koin from eleven values in the scope: saved state, the
 * Application, remote config and eight seizure use cases, passed positionally in constructor
 * order.
 */
package com.misano.feature.logging

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.feature.logging.seizure.SeizureLoggingViewModel
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.SeizureAnalyticsUseCase
import com.misano.feature.logging.seizure.core.VideoMetadataUseCase
import com.misano.library.remoteconfig.RemoteConfigController

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SeizureLoggingViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Only this view model factory asks the scope for the Application and remote config, and it
     * passes no coroutine scope or time helper. Each lookup is by type, so a missing definition
     * makes get throw and no view model is built.
     */
    override fun invoke(koinScope: Scope, it: ParametersHolder): ViewModel {
        // The eight use cases follow in alphabetical order of type name.
        return SeizureLoggingViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<Application>(),
            koinScope.get<RemoteConfigController>(),
            koinScope.get<DeleteSeizureUseCase>(),
            koinScope.get<InitEditSeizureUseCase>(),
            koinScope.get<InitNewSeizureUseCase>(),
            koinScope.get<ObserveMediaFileVideoUseCase>(),
            koinScope.get<SaveSeizureUseCase>(),
            koinScope.get<SaveSeizureVideoUseCase>(),
            koinScope.get<SeizureAnalyticsUseCase>(),
            koinScope.get<VideoMetadataUseCase>()
        )
    }
}
