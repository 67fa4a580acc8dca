/*
 * Suspending check that returns the manager's permissionsRequested flag as it is, without querying
 * anything itself.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.healthdata.HealthConnectManager

class PermissionsRequestedCheck(
    private val healthConnectManager: HealthConnectManager,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        return healthConnectManager.permissionsRequested
    }

}
