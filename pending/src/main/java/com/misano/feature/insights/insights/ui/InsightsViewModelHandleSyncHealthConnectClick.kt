package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.DeniedState
import com.misano.feature.insights.insights.core.GrantedState
import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.InitialState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private suspend fun InsightsViewModel.handleSyncHealthConnectClick() {

    // Reads one snapshot; first() suspends until uiState emits, and later changes are not
    // followed.
    val healthDataState = insightsDataSource.healthDataSource.uiState
        .map { insightsDataSource.toHealthConnectState(it) }
        .first()
    val connectionStatus = when (healthDataState) {
        GrantedState -> HealthConnectGranted
        DeniedState -> HealthConnectDenied
        // Initial and permission states both show as unavailable, not denied.
        InitialState, is HasPermission -> HealthConnectUnavailable
    }

    mutableState.update { it.copy(healthDataState = connectionStatus) }
}
