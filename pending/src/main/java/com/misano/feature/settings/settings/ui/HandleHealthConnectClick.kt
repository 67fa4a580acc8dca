/*
 * Handles a Health Connect tap by reading the current SDK state once and turning it into a
 * one-shot view event on state.
 */
package com.misano.feature.settings.settings.ui

import com.misano.library.datasource.healthdata.NoneRequested
import com.misano.library.datasource.healthdata.PermissionsRequested
import com.misano.library.datasource.healthdata.SdkAvailable
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.SdkUpdateRequired
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun SettingsViewModel.handleHealthConnectClick() {
    // first() takes a single snapshot instead of collecting, so the click reacts only to the state
    // at tap time.
    val status = healthDataRepository.sdkState.first()
    when (status) {
        // All three states raise the same not-available event.
        NoneRequested,
        SdkUnavailable,
        SdkUpdateRequired -> {
            state.update {
                it.copy(viewEvent = HealthSetupNotAvailable)
            }
        }

        PermissionsRequested -> {
            state.update {
                it.copy(viewEvent = HealthSetupPermissionsRequired)
            }
        }

        // No view event is raised for this case and state is left unchanged; only a log call runs.
        SdkAvailable -> {
            Timber.a.c("Reached HealthSetupUi.NotSupported from within ViewModel")
        }
    }
}
