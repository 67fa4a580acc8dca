/*
 * Reports whether signup should resume.
 */
package com.misano.feature.signup.core

import com.misano.core.preferences.AgeVerificationStore
import com.misano.core.coroutines.ScopeProvider

internal class ShouldResumeSignupUseCase(
  private val preferences: AgeVerificationStore,
) : ScopeProvider {
  suspend operator fun invoke(): Boolean {
    val persistedUser = preferences.readState()
    // True only when stored state exists and marks the user as not existing, so missing state
    // gives false.
    return persistedUser?.isExistingUser == false
  }
}
