/*
 * Builds an updated user profile from the age-verification request and sends it through a chain of
 * remote calls. Each step runs only after the previous one succeeds. The first failure is returned
 * as the Result, and in that case the stored preferences are not cleared.
 */
package com.misano.feature.ageverification.core

import com.misano.core.preferences.AgeVerificationStore
import com.misano.feature.ageverification.data.RemediationRemoteDataSource
import com.misano.library.datasource.user.UserRepository

/**
 * Use case: saves the remediation details on the user profile, completes the remediation remotely,
 * refreshes the user and clears the stored age-verification state.
 */
internal class UpdateRemediationStatusUseCase(
    private val preferences: AgeVerificationStore,
    private val request: com.misano.feature.ageverification.core.AgeVerificationStore,
    private val remediationDataSource: RemediationRemoteDataSource,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        // The fetched user is the base for the copy, so any field not set below keeps its current
        // value.
        val currentUser = this.userRepository.getUserBlocking()

        // The user's own date of birth (the request's getDeadline), formatted as an ISO date, becomes birthdate.
        val now = DateFormats.ISO_DATE_FORMAT.format(this.request.getDeadline())
        // A missing date of birth leaves patientBirthdate null instead of being formatted.
        val birthdayStr = this.request.getDateOfBirth()?.let {
            DateFormats.ISO_DATE_FORMAT.format(it)
        }

        // A blank full name is stored as null, not as an empty string.
        val name = this.request.getFullName().takeIf { it.isNotBlank() }

        val childConsent = this.request.getVerificationResult()
        // Both parts must be non-blank: "Ana" and "Lee" give "Ana Lee", while "Ana" and "" give
        // null.
        val childName = if (childConsent.childFirstName.isNotBlank() && childConsent.childLastName.isNotBlank()) {
            "${childConsent.childFirstName} ${childConsent.childLastName}"
        } else null
        val parentEmail = this.request.getVerificationResult().parentEmail.takeIf { it.isNotBlank() }
        val parentConsent = this.request.getVerificationResult()
        // The parent name follows the same rule as the child name.
        val parentName = if (parentConsent.parentFirstName.isNotBlank() && parentConsent.parentLastName.isNotBlank()) {
            "${parentConsent.parentFirstName} ${parentConsent.parentLastName}"
        } else null

        val updatedUserInfo = currentUser.copy(
            birthdate = now,
            patientBirthdate = birthdayStr,
            patientName = name,
            parentName = parentName,
            parentEmail = parentEmail,
            childName = childName,
            garsavexSessionId = this.request.getLastName(),
            privacyNoticeToParentsPurposeId = this.request.getFirstName()
        )

        // Rethrowing inside each mapCatching turns an inner failed Result into a failure of the
        // whole chain instead of a success wrapping a failure, and map with an empty block reduces
        // the value to Unit.
        return this.userRepository.updateUser(updatedUserInfo)
            .mapCatching { this.remediationDataSource.completeRemediation().onFailure { throw it } }
            .mapCatching { this.userRepository.refreshUser().onFailure { throw it } }
            .onSuccess { this.preferences.clear() }
            .map { }
    }
}
