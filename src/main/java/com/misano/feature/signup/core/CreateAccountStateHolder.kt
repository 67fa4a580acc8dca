/*
 * Keeps the sign-up state in a MutableStateFlow seeded with empty defaults, changes single fields
 * through the setters, and turns the current snapshot into an AgeVerificationPersistentState for
 * saving. The constructor role only seeds invitationType, while userRole starts as APP_PATIENT
 * until setRole replaces it. setLastStage must have stored a non-null stage before toRequest is
 * called.
 */
package com.misano.feature.signup.core

import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.verification.AgeVerificationPersistentState

class CreateAccountStateHolder(role: UserV2.Role) {

    /**
     * Each setter goes through update with copy, which retries if another writer changed the value
     * in between, so concurrent setters do not drop each other's fields.
     */
    val state = MutableStateFlow(
        CreateAccountState(
            name = "",
            dob = null,
            email = "",
            password = "",
            marketingOptIn = false,
            userRole = UserV2.Role.APP_PATIENT,
            invitationType = role,
            isMinor = null,
            userName = null,
            patientName = null,
            patientDob = null,
            noticeVersion = null,
            lastStage = null,
            consent = null,
            garsavexSession = null,
            clientMetadata = null
        )
    )

    fun toRequest(): AgeVerificationPersistentState {
        val state = this.state.value
        // Throws IllegalArgumentException while lastStage is null, for example before any stage
        // has been recorded or after setLastStage(null).
        require(state.lastStage != null) { "Last Stage required to save account state" }

        // isExistingUser is always false here. Roles are saved by enum name, and dates use
        // LocalDate.toString, so 17 May 2010 is saved as "2010-05-17".
        return AgeVerificationPersistentState(
            isExistingUser = false,
            name = state.name,
            role = state.userRole.name,
            invitationType = state.invitationType.name,
            userDob = state.dob?.toString(),
            patientName = state.patientName,
            patientDob = state.patientDob?.toString(),
            lastScreen = state.lastStage
        )
    }

    fun setDob(dob: LocalDate) {
        state.update {
            it.copy(dob = dob)
        }
    }

    fun setRole(role: UserV2.Role) {
        state.update {
            it.copy(userRole = role)
        }
    }

    fun setLastStage(lastStage: String?) {
        state.update {
            it.copy(lastStage = lastStage)
        }
    }
}
