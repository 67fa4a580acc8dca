/*
 * Five singleton setup states; being sealed, a when over them needs no else.
 */
package com.misano.feature.settings.healthconnect

sealed interface HealthSetupUi {
    object NotSupported : HealthSetupUi
    object NotInstalled : HealthSetupUi
    object PermissionsDenied : HealthSetupUi
    object NoPermissions : HealthSetupUi
    object PermissionsAccepted : HealthSetupUi
}
