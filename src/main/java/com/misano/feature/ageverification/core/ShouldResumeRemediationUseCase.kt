package com.misano.feature.ageverification.core

import com.misano.core.preferences.AgeVerificationStore

/**
 * Use case to determine if the remediation flow should be resumed.
 * This reads the stored age-verification state and checks whether the user is marked as an existing user.
 */
class ShouldResumeRemediationUseCase(
    private val preferences: AgeVerificationStore
) {
    suspend operator fun invoke(): Boolean {
        val ageState = this.preferences.readState()
        // With no stored state there is nothing to resume, so this returns false.
        return ageState != null && ageState.isExistingUser
    }
}
