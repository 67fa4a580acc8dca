/*
 * Keeps settings state in step with the Health Connect SDK state: each emitted status decides
 * whether the data-export entry is shown and which string resource goes with it.
 */
package com.misano.feature.settings.settings.ui

import com.misano.feature.settings.R
import com.misano.library.datasource.healthdata.NoneRequested
import com.misano.library.datasource.healthdata.PermissionsRequested
import com.misano.library.datasource.healthdata.SdkAvailable
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.SdkUpdateRequired
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.observeHealthDataStatus() {
    // collectLatest drops work on an older status once a newer one arrives.
    healthDataRepository.sdkState.collectLatest { status ->
        when (status) {
            // These three states share the uninstalled text, so a missing or outdated SDK reads
            // the same as an uninstalled one.
            NoneRequested,
            SdkUnavailable,
            SdkUpdateRequired -> {
                state.update {
                    it.copy(
                        showDataExport = true,
                        healthConnectResId = R.string.health_data_uninstalled
                    )
                }
            }

            PermissionsRequested -> {
                state.update {
                    it.copy(
                        showDataExport = true,
                        healthConnectResId = R.string.health_data_permissions_required
                    )
                }
            }

            // Only showDataExport changes here, so whichever healthConnectResId was set earlier
            // stays in state.
            SdkAvailable -> {
                state.update {
                    it.copy(showDataExport = false)
                }
            }
        }
    }
}
