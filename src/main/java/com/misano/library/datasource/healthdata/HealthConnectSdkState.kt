package com.misano.library.datasource.healthdata

/**
 * Where the Health Connect set-up stands: the SDK's availability on the device and, once it is
 * installed, whether any permission was granted or asked for.
 */
sealed interface HealthConnectSdkState

/** Health Connect is installed and ready. */
data object SdkAvailable : HealthConnectSdkState

/** Health Connect is not available on this device, or permissions should be asked for first. */
data object SdkUnavailable : HealthConnectSdkState

/** Health Connect must be installed or updated. */
data object SdkUpdateRequired : HealthConnectSdkState

/** Some Health Connect permission is granted. */
data object PermissionsRequested : HealthConnectSdkState

/** No Health Connect permission was asked for. */
data object NoneRequested : HealthConnectSdkState
