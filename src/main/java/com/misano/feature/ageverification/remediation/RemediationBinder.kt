/*
 * Keeps the remediation flow's answers in memory and writes them, with a stage name, to the
 * preferences store so the flow can resume. Construction reads the saved state back to restore the
 * patient name, both dates of birth and the role, then fills the consent's name fields from the
 * current user according to that role. Most setters only replace fields. saveRole and fetchUser
 * persist, each through submitStage with a fixed stage, and lastStage and refreshSession read the
 * stored stage back.
 */
package com.misano.feature.ageverification.remediation

import com.misano.core.preferences.AgeVerificationStore as PreferencesAgeVerificationStore
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.Consent
import com.misano.feature.ageverification.core.GarsavexAnalytics
import com.misano.library.analytics.ampli.RegistrationViewed
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import app.verification.AgeVerificationPersistentState
import garsavex.dto.GarsavexSession

/**
 * [AgeVerificationStore] used by the COPPA remediation flow. It keeps the entered data in
 * memory and persists it together with the stage the user has reached.
 */
internal class AgeVerificationControllerRemediationBinder(
    internal val preferences: PreferencesAgeVerificationStore,
    private val userRepository: UserRepository,
) : AgeVerificationStore {

    private var verificationId: String? = null
    private var garsavexSession: GarsavexSession? = null

    /**
     * Each initializer below blocks the constructing thread on its own readState call inside
     * runBlocking. If no state is saved, the name starts empty.
     */
    private var patientName: String = runBlocking { preferences.readState()?.patientName.orEmpty() }
    private var patientDob: LocalDate? = runBlocking {
        preferences.readState()?.patientDob?.let(LocalDate::parse)
    }
    /**
     * With no saved role the flow starts as APP_PATIENT. A saved string that matches no enum
     * constant makes valueOf throw IllegalArgumentException.
     */
    private var role: UserV2.Role = runBlocking {
        preferences.readState()?.role?.let(UserV2.Role::valueOf) ?: UserV2.Role.APP_PATIENT
    }
    /**
     * Must stay below patientName and role, because property initializers run in order. For a
     * caregiver the user's name goes to parentFirstName; for a patient it goes to childFirstName,
     * unless a saved patient name fills that field.
     */
    private var state: Consent = Consent(
        parentFirstName = if (role == UserV2.Role.APP_CAREGIVER) userRepository.getUserBlocking().name else "",
        parentLastName = "",
        childFirstName = patientName.ifBlank { if (role == UserV2.Role.APP_PATIENT) userRepository.getUserBlocking().name else "" },
        childLastName = "",
        parentEmail = "",
    )
    private var userDob: LocalDate? = runBlocking {
        preferences.readState()?.userDob?.let(LocalDate::parse)
    }

    suspend fun lastStage(): String? = preferences.readState()?.lastScreen

    // Persists the current answers together with the stage the user is on.
    suspend fun submitStage(stage: String) {
        // Overwrites the stored state with the in-memory role, user and patient dates and patient
        // name, plus the given stage. Dates are written with toString as ISO text, the format
        // LocalDate::parse reads back in the initializers.
        preferences.update(
            AgeVerificationPersistentState(
                true,
                "",
                role.name,
                "APP_PATIENT",
                userDob?.toString(),
                patientName,
                patientDob?.toString(),
                stage,
            )
        )
    }

    override fun trackRegistrationStep(step: RegistrationViewed.RegistrationStep) = Unit

    /**
     * setRole must run first, because submitStage writes role.name from the field that setRole
     * updates.
     */
    override suspend fun saveRole(role: UserV2.Role) {
        setRole(role)
        submitStage("Who")
    }

    override fun setLastName(lastName: String) {
        // Writes the same value into the consent's childFirstName and into patientName, so
        // getFullName and the next persisted stage both see it.
        state = state.copy(childFirstName = lastName)
        patientName = lastName
    }

    override fun setDateOfBirth(date: LocalDate) {
        patientDob = date
    }

    override fun setDateConfirmed(date: LocalDate) {
        userDob = date
    }

    override fun setFullName(verificationId: String) {
        this.verificationId = verificationId
    }

    override fun setGarsavexStatus(garsavexRequired: GarsavexAnalytics) = Unit

    override fun setVerificationResult(consent: Consent) {
        state = consent
    }

    override fun setLocation(session: GarsavexSession) {
        garsavexSession = session
    }

    override suspend fun refreshSession(): Boolean = preferences.readState()?.lastScreen != null

    override suspend fun fetchUser() {
        submitStage("PatientDateOfBirth")
    }

    override fun isAdult(): Boolean = true

    override fun getRole(): UserV2.Role = role

    override fun setRole(role: UserV2.Role) {
        val userName = userRepository.getUserBlocking().name
        // Resets both first-name fields and clears the other one. For APP_PATIENT the user's name
        // goes to childFirstName, and for every other role it goes to parentFirstName. Last names
        // and email are kept.
        state = if (role == UserV2.Role.APP_PATIENT) {
            state.copy(parentFirstName = "", childFirstName = userName)
        } else {
            state.copy(parentFirstName = userName, childFirstName = "")
        }
        this.role = role
    }

    override fun getFirstName(): String? = verificationId

    override fun getLastName(): String? = garsavexSession?.id

    override fun getDeadline(): LocalDate? = userDob

    override fun getDateOfBirth(): LocalDate? = patientDob

    /**
     * Throws IllegalArgumentException if setLocation has not been called or the session has no
     * url.
     */
    override fun getPhone(): String = requireNotNull(garsavexSession?.url)

    override fun getVerificationResult(): Consent = state

    override fun getFullName(): String = patientName
}
