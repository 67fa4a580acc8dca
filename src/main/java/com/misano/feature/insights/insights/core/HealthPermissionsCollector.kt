/*
 * Turns each Health Connect SDK state into an insights state and forwards exactly one result per
 * input to the wrapped collector. Only the PermissionsRequested state reads the holder's data
 * source, asking it for the granted permission strings and keeping those that match read
 * permissions for sleep, steps, total calories or menstruation records. The matching event classes
 * become a HasPermission state, and with no match the result falls back to InitialState.
 */
package com.misano.feature.insights.insights.core

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import com.misano.library.datasource.healthdata.HealthConnectSdkState
import com.misano.library.datasource.healthdata.NoneRequested
import com.misano.library.datasource.healthdata.PermissionsRequested
import com.misano.library.datasource.healthdata.SdkAvailable
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.SdkUpdateRequired
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.FlowCollector

class HealthPermissionsCollector(
    private val upstream: FlowCollector<InsightsMarker>,
    private val permissionSource: HealthDataHolder
) : FlowCollector<HealthConnectSdkState> {

    override suspend fun emit(value: HealthConnectSdkState) {
        val state = when (value) {
            NoneRequested -> InitialState
            // An available SDK and one that needs an update are both treated as granted.
            SdkAvailable,
            SdkUpdateRequired -> GrantedState
            SdkUnavailable -> DeniedState
            PermissionsRequested -> {
                // This is read again on every PermissionsRequested emission, so later grant
                // changes show up the next time this state arrives.
                val grantedPermissions: Set<String> =
                    permissionSource.healthDataSource.grantedPermissions()

                // Maps each granted permission string to the event type it belongs to.
                val eventTypeSet = grantedPermissions.mapNotNull {
                    // Strings are compared exactly: write permissions and other record types map
                    // to null and are dropped, and toSet removes any duplicates.
                    when (it) {
                        HealthPermission.getReadPermission(SleepSessionRecord::class) -> SleepEvent::class
                        HealthPermission.getReadPermission(StepsRecord::class) -> StepsEvent::class
                        HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class) -> EnergyEvent::class
                        HealthPermission.getReadPermission(MenstruationPeriodRecord::class) -> MenstruationPeriod::class
                        else -> null
                    }
                }.toSet()

                // For example, granted steps and heart-rate read permissions give HasPermission of
                // StepsEvent alone, while only unrelated grants give InitialState.
                if (eventTypeSet.isNotEmpty()) {
                    HasPermission(eventTypeSet)
                } else {
                    InitialState
                }
            }
        }

        upstream.emit(state)
    }
}
