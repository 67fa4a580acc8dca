package com.misano.feature.insights.insights.core

import com.misano.library.datasource.healthdata.HealthConnectSdkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The health permission state the insights read: each SDK state of the Health Connect manager,
 * turned by HealthPermissionsCollector into which event types may be read.
 */
@Suppress("UNCHECKED_CAST")
val HealthDataHolder.permissionState: Flow<InsightsMarker>
    get() = flow {
        (healthDataSource.uiState as Flow<HealthConnectSdkState>).collect(HealthPermissionsCollector(this, this@permissionState))
    }
