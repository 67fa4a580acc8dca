/*
 * State shared by the age-verification steps; each step's view model gets the same instance as its
 * Koin parameter. CreateGarsavexSessionUseCase reads the consent and isAdult from it, then hands
 * the created session back through setLocation.
 */
package com.misano.feature.ageverification.core

import com.misano.library.analytics.ampli.RegistrationViewed
import com.misano.library.datasource.user.models.UserV2

import java.time.LocalDate

import garsavex.dto.GarsavexSession

/**
 * State for the age-verification flow. The suspending methods were written as methods that take a
 * Continuation and return their result as Object.
 */
interface AgeVerificationStore {
  fun setVerificationResult(consent: Consent)

  fun getDateOfBirth(): LocalDate?

  fun setDateOfBirth(date: LocalDate)

  suspend fun saveRole(role: UserV2.Role)

  /**
   * Receives the session that CreateGarsavexSessionUseCase has just created, before the session
   * URL is returned.
   */
  fun setLocation(garsavexSession: GarsavexSession)

  fun getFirstName(): String?

  suspend fun fetchUser()

  fun setFullName(fullName: String)

  /**
   * CreateGarsavexSessionUseCase sends this consent's parent first and last name with the session
   * request.
   */
  fun getVerificationResult(): Consent

  fun getFullName(): String

  fun getLastName(): String?

  fun trackRegistrationStep(step: RegistrationViewed.RegistrationStep)

  fun setLastName(lastName: String)

  fun isAdult(): Boolean

  fun setGarsavexStatus(status: GarsavexAnalytics)

  fun getRole(): UserV2.Role?

  fun setRole(role: UserV2.Role)

  fun setDateConfirmed(date: LocalDate)

  suspend fun refreshSession(): Boolean

  fun getPhone(): String?

  fun getDeadline(): LocalDate?
}
