/*
 * Reads the saved role by exact enum name, defaulting to APP_PATIENT when none is stored.
 */
package com.misano.feature.ageverification.remediation

import com.misano.library.datasource.user.models.UserV2

internal suspend fun AgeVerificationControllerRemediationBinder.readRole(): UserV2.Role {
    return preferences.readState()?.role?.let(UserV2.Role::valueOf) ?: UserV2.Role.APP_PATIENT
}
