package com.misano.library.datasource.healthdata.permissions

import kotlinx.coroutines.flow.first

class HealthPermissionsRepository(
    private val localDataSource: HealthPermissionsLocalDataSource
) {
    suspend fun permissionsDenied() {
        // Track how many times the user denied health connect permissions
        val deniedCount = localDataSource.healthPermissionDeniedCount().first()
        // Read and write are separate steps, not one update.
        localDataSource.setDeniedCount(deniedCount + 1)
    }

    suspend fun shouldAskForPermissions(): Boolean {
        // Max of 2 denied attempts
        val deniedCount = localDataSource.healthPermissionDeniedCount().first()
        // Counts 0 and 1 allow asking. From 2 denials on, this returns false.
        return deniedCount < 2
    }
}
