package com.misano.feature.insights.insights.core

import androidx.health.connect.client.records.b0_2
import androidx.health.connect.client.records.s0_2
import androidx.health.connect.client.records.x0
import androidx.health.connect.client.records.y0_2
import com.misano.library.datasource.healthdata.HealthDataSource
import com.misano.library.datasource.healthdata.NoneRequested
import com.misano.library.datasource.healthdata.PermissionsRequested
import com.misano.library.datasource.healthdata.SdkAvailable
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.SdkUpdateRequired
import com.google.android.gms.internal.mlkit_vision_face.e0_2
import health.events.EnergyEvent
import health.events.MenstruationPeriod
import health.events.SleepEvent
import health.events.StepsEvent
import kotlinx.coroutines.flow.FlowCollector

class HealthPermissionsCollector(
    private val upstream: FlowCollector<EventDataState>,
    private val permissionSource: HealthDataHolder
) : FlowCollector<HealthDataSource> {

    override suspend fun emit(value: HealthDataSource) {
        val state = when (value) {
            NoneRequested -> InitialState
            // An SDK that needs an update is still treated as granted, just like an available one.
            SdkAvailable,
            SdkUpdateRequired -> GrantedState
            SdkUnavailable -> DeniedState
            PermissionsRequested -> {
                val grantedPermissions: Set<String> =
                    permissionSource.healthDataSource.grantedPermissions()

                // Maps each granted permission string to the event type it belongs to.
                val eventTypeSet = grantedPermissions.mapNotNull {
                    when (it) {
                        e0_2.a(s0_2::class) -> SleepEvent::class
                        e0_2.a(x0::class) -> StepsEvent::class
                        e0_2.a(y0_2::class) -> EnergyEvent::class
                        e0_2.a(b0_2::class) -> MenstruationPeriod::class
                        else -> null
                    }
                }.toSet()

                // Permissions granted only for unlisted types give InitialState, the same result
                // as when nothing was requested.
                if (eventTypeSet.isNotEmpty()) {
                    HasPermission(eventTypes = eventTypeSet)
                } else {
                    InitialState
                }
            }
        }

        // Exactly one state is emitted for each incoming value, even when it repeats the previous
        // state.
        upstream.emit(state)
    }
}
