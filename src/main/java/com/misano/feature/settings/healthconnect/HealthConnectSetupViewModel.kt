/*
 * Exposes the Health Connect manager's uiState as permissionsFlow for the screen to observe. It
 * also hands the set of granted permissions from a permission request back to the manager. That
 * update runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.misano.feature.settings.healthconnect

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import kotlinx.coroutines.launch

class HealthConnectSetupViewModel(
    private val healthConnectManager: HealthConnectManager,
    private val healthPermissions: HealthPermissionsRepository,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    val permissionsFlow = healthConnectManager.uiState

    fun onPermissionsResult(granted: Set<String>) {
        viewModelScope.launch {
            healthConnectManager.onPermissionsResultUpdate(granted)
        }
    }

}
