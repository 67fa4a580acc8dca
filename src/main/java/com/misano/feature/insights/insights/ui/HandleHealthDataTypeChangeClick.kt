/*
 * Builds the health-data-type sheet from the stored chart type and the first permission state the
 * data source emits. It lists Sleep, Steps and Energy, and each one is enabled only when its event
 * class is among the granted permissions and selected when it matches the stored type. The sheet
 * opens only when the permission state is HasPermission.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.HasPermission
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.core.permissionState
import com.misano.feature.insights.insights.processor.retrieveHealthDataType
import health.events.EnergyEvent
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first

internal suspend fun InsightsViewModel.handleHealthDataTypeChangeClick() {
    val healthDataType = reasonsProcessor.retrieveHealthDataType() as HealthDataType
    // `first()` suspends until the flow emits and then takes only that one value, so later
    // permission changes do not update this sheet.
    val permissionModel = insightsDataSource.permissionState.first()
    // Any other permission state returns without opening the sheet or changing state.
    if (permissionModel is HasPermission) {
        val permissions = permissionModel.permissions
        val dataPoints =
            arrayOf(
                HealthDataTypeValue(
                    type = HealthDataType.Sleep,
                    isEnabled = permissions.contains(SleepEvent::class),
                    isSelected = healthDataType == HealthDataType.Sleep,
                ),
                HealthDataTypeValue(
                    type = HealthDataType.Steps,
                    isEnabled = permissions.contains(StepsEvent::class),
                    isSelected = healthDataType == HealthDataType.Steps,
                ),
                HealthDataTypeValue(
                    type = HealthDataType.Energy,
                    isEnabled = permissions.contains(EnergyEvent::class),
                    isSelected = healthDataType == HealthDataType.Energy,
                ),
            ).toImmutableList()
        InsightsViewModel.updateState(mutableState) {
            copy(
                bottomSheetEvent =
                    ChangeHealthDataType(
                        values = dataPoints,
                    ),
            )
        }
    }
}
