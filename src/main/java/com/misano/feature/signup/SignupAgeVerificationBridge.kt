/*
 * Implements the age-verification store interface on top of the signup flow's
 * CreateAccountStateHolder, so every getter reads the holder's current state and most setters
 * replace it through state.update with a copied value. Analytics calls wrap a RegistrationStep in
 * FlowAnalyticsEvent and pass null as the second argument. The two suspend savers record a last
 * stage on the holder and then persist the holder's request through preferences. The Garsavex
 * getters need a session stored by setLocation first.
 */
package com.misano.feature.signup

import analytics.AnalyticsTracker
import com.misano.core.preferences.AgeVerificationStore as SignupStatePreferences
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.Consent
import com.misano.feature.ageverification.core.GarsavexAnalytics
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.library.analytics.ampli.RegistrationViewed
import com.misano.library.datasource.user.models.UserV2
import app.analytics.events.FlowAnalyticsEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import garsavex.dto.GarsavexSession

/**
 * Bridges the age-verification host interface with the current signup flow.
 */
class SignupAgeVerificationBridge(
    private val analytics: AnalyticsTracker,
    private val stateHolder: CreateAccountStateHolder,
    private val preferences: SignupStatePreferences,
) : AgeVerificationStore {

    override fun getRole(): UserV2.Role? {
        return stateHolder.state.value.userRole
    }

    override fun setRole(value: UserV2.Role) {
        stateHolder.setRole(value)
    }

    /**
     * Writes patientName, the same field getFullName reads back; getFullName returns an empty
     * string while it is unset.
     */
    override fun setLastName(value: String) {
        stateHolder.state.update { it.copy(patientName = value) }
    }

    override fun getFullName(): String =
        stateHolder.state.value.patientName ?: ""

    /**
     * Stores the value in noticeVersion, the field getFirstName returns, so a value set here comes
     * back from getFirstName.
     */
    override fun setFullName(s: String) {
        requireNotNull(s)
        stateHolder.state.update { it.copy(noticeVersion = s) }
    }

    /**
     * The when is exhaustive over GarsavexAnalytics, so adding a constant stops this compiling until
     * it is mapped.
     */
    override fun setGarsavexStatus(garsavexRequired: GarsavexAnalytics) {
        // Each constant maps to the RegistrationStep of the same name; for example,
        // GARSAVEX_FAILED is tracked as RegistrationStep.GARSAVEX_FAILED.
        val event = when (garsavexRequired) {
            GarsavexAnalytics.GARSAVEX_IN_PROGRESS -> RegistrationViewed.RegistrationStep.GARSAVEX_IN_PROGRESS
            GarsavexAnalytics.GARSAVEX_REQUIRED -> RegistrationViewed.RegistrationStep.GARSAVEX_REQUIRED
            GarsavexAnalytics.GARSAVEX_COMPLETE -> RegistrationViewed.RegistrationStep.GARSAVEX_COMPLETE
            GarsavexAnalytics.GARSAVEX_FAILED -> RegistrationViewed.RegistrationStep.GARSAVEX_FAILED
        }
        analytics.track(FlowAnalyticsEvent(event), null)
    }

    override fun getDateOfBirth(): LocalDate? = stateHolder.state.value.patientDob

    override fun setDateOfBirth(date: LocalDate) {
        requireNotNull(date)
        stateHolder.state.update { it.copy(patientDob = date) }
    }

    override fun isAdult(): Boolean = false

    override fun getDeadline(): LocalDate? = stateHolder.state.value.dob

    override fun getVerificationResult(): Consent {
        val state = stateHolder.state.value
        val consent = state.consent
        val name = state.name
        // Example with no consent, name "Alex" and patientName "Sam": parentFirstName is "Alex"
        // and childFirstName is "Sam". With patientName null, parentFirstName is "" and
        // childFirstName is "Alex".
        val patientName = state.patientName
        // Missing consent fields fall back to the signup names: the patient's name for the child,
        // the account holder's name for the parent when a patient name is present.
        return Consent(
            parentFirstName = consent?.parentFirstName ?: if (patientName != null) name else "",
            parentLastName = consent?.parentLastName ?: "",
            childFirstName = consent?.childFirstName ?: patientName ?: name,
            childLastName = consent?.childLastName ?: "",
            parentEmail = consent?.parentEmail ?: "",
        )
    }

    /**
     * Replaces the whole consent object, so getVerificationResult falls back only for fields that
     * are null in the object passed here.
     */
    override fun setVerificationResult(consent: Consent) {
        stateHolder.state.update { state ->
            state.copy(consent = consent)
        }
    }

    override fun getFirstName(): String? {
        return stateHolder.state.value.noticeVersion
    }

    /**
     * Returns the session id and throws IllegalStateException while no session is stored; getPhone
     * does the same for the url.
     */
    override fun getLastName(): String {
        return stateHolder.state.value.garsavexSession?.id
            ?: throw IllegalStateException("Garsavex session id must not be null")
    }

    override fun getPhone(): String {
        return stateHolder.state.value.garsavexSession?.url
            ?: throw IllegalStateException("Garsavex session url must not be null")
    }

    override fun setLocation(session: GarsavexSession) {
        stateHolder.state.update { it.copy(garsavexSession = session) }
    }

    /**
     * The stage must be set before toRequest, or the persisted request would not carry
     * "PatientDateOfBirth".
     */
    override suspend fun fetchUser() {
        stateHolder.setLastStage("PatientDateOfBirth")
        preferences.update(stateHolder.toRequest())
    }

    override fun trackRegistrationStep(step: RegistrationViewed.RegistrationStep) {
        analytics.track(FlowAnalyticsEvent(step), null)
    }

    /**
     * The role and the "Who" stage are set before toRequest so that the saved snapshot includes
     * both.
     */
    override suspend fun saveRole(role: UserV2.Role) {
        stateHolder.setRole(role)
        stateHolder.setLastStage("Who")
        preferences.update(stateHolder.toRequest())
    }

    /**
     * Writes dob through the holder's setDob, which getDeadline reads; setDateOfBirth writes
     * patientDob instead.
     */
    override fun setDateConfirmed(date: LocalDate) {
        requireNotNull(date)
        stateHolder.setDob(date)
    }

    /**
     * Makes no call outside the holder: it returns true once any last stage is recorded, for
     * example after saveRole or fetchUser.
     */
    override suspend fun refreshSession(): Boolean {
        return stateHolder.state.value.lastStage != null
    }
}
