/*
 * Publishes Health Connect setup state as a shared flow for the UI. Availability values go into
 * availabilityEvents, and the collector turns each one into a state, calling checkPermissions when
 * the SDK is installed. Each new subscriber triggers a fresh SDK status check that emits a new
 * availability value. Permission results emit the last value again, so the state is recomputed.
 */
package com.misano.library.datasource.healthdata

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn

class HealthConnectManager(
  private val context: Context,
  scope: DefaultCoroutineScope,
  val permissionRequester: HealthPermissionsRepository,
  val healthConnectClient: HealthConnectClient?,
) {
  var permissionsRequested = false

  /**
   * Replay of 1 keeps the latest availability, which onPermissionsResultUpdate reads back from
   * replayCache.
   */
  val availabilityEvents = MutableSharedFlow<HealthConnectAvailability>(replay = 1)

  /**
   * Eager sharing starts collecting as soon as the manager is built, and a replay of 1 gives each
   * new subscriber the latest state.
   */
  val uiState: SharedFlow<Any> =
    flow<Any> {
        availabilityEvents.collect(
          HealthConnectAvailabilityCollector(this, this@HealthConnectManager)
        )
      }
      .shareIn(scope, SharingStarted.Eagerly, 1)
      // Publish the current SDK availability whenever a collector subscribes
      .onSubscription {
        val availabilityStatus =
          HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        val availability =
          when (availabilityStatus) {
            HealthConnectClient.SDK_UNAVAILABLE -> HealthConnectAvailability.NOT_SUPPORTED
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED ->
              HealthConnectAvailability.NOT_INSTALLED
            else -> HealthConnectAvailability.INSTALLED
          }
        availabilityEvents.emit(availability)
      }

  /**
   * After the permission screen: nothing granted counts as one denial, and the last availability
   * is sent again so uiState shows the new permission state.
   */
  suspend fun onPermissionsResultUpdate(granted: Set<String>) {
    if (granted.isEmpty()) permissionRequester.permissionsDenied()
    availabilityEvents.replayCache.lastOrNull()?.let { availabilityEvents.emit(it) }
  }

  suspend fun checkPermissions(): Any {
    return when {
      // The order matters: if any permission is already granted, the permissions repository is
      // never asked.
      hasAnyPermissions() -> PermissionsRequested
      permissionRequester.shouldAskForPermissions() -> SdkUnavailable
      else -> NoneRequested
    }
  }

  suspend fun grantedPermissions(): Set<String> {
    // A null client, or a null result, gives an empty set, so hasAnyPermissions returns false.
    return healthConnectClient?.permissionController?.getGrantedPermissions().orEmpty()
  }

  suspend fun hasAnyPermissions(): Boolean {
    return grantedPermissions().isNotEmpty()
  }
}
