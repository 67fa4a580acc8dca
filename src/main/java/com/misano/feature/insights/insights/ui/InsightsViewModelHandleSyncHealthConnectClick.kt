package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.GrantedState
import com.misano.feature.insights.insights.core.permissionState
import kotlinx.coroutines.flow.first

internal suspend fun InsightsViewModel.handleSyncHealthConnectClick() {

    // Reads one snapshot; first() suspends until uiState emits, and later changes are not
    // followed.
    val healthDataState = insightsDataSource.permissionState.first()
    val connectionStatus = when (healthDataState) {
        // Health Connect missing or to be updated (the SDK states that HealthPermissionsCollector
        // reads as GrantedState): its install page.
        GrantedState -> NavigateToHealthConnectInstall
        // Installed: the app's Health Connect setup asks for the permissions.
        else -> NavigateToHealthConnectPermissions
    }

    InsightsViewModel.updateState(mutableState) { copy(viewEvent = connectionStatus) }
}
