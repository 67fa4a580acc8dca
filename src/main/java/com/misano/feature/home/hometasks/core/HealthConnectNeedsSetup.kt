/*
 * Suspending check that reports whether Health Connect still needs setup, based on a feature flag
 * and the manager's UI state.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.SdkAvailable
import kotlinx.coroutines.flow.first

class HealthConnectNeedsSetup(
    private val healthConnectEnabled: Boolean,
    private val healthConnectManager: HealthConnectManager,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // With the flag off, the manager is never consulted.
        if (!healthConnectEnabled)  {
            return false
        }

        // Suspends until uiState emits once, and any state other than SdkAvailable means setup is
        // still needed.
        return healthConnectManager.uiState.first() != SdkAvailable
    }

}
