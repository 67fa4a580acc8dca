/*
 * Maps each Health Connect availability value to a UI state and passes it downstream. INSTALLED
 * asks the manager to check permissions, and the other two values map to fixed state objects.
 */
package com.misano.library.datasource.healthdata

import kotlinx.coroutines.flow.FlowCollector

class HealthConnectAvailabilityCollector(
  private val downstream: FlowCollector<Any>,
  private val manager: HealthConnectManager,
) : FlowCollector<HealthConnectAvailability> {
  override suspend fun emit(value: HealthConnectAvailability) {
    val state =
      when (value) {
        HealthConnectAvailability.INSTALLED -> manager.checkPermissions()
        HealthConnectAvailability.NOT_INSTALLED -> SdkUpdateRequired
        HealthConnectAvailability.NOT_SUPPORTED -> SdkAvailable
      }
    downstream.emit(state)
  }
}
