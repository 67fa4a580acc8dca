/*
 * Holds every value collected during account sign-up as one snapshot of read-only fields, replaced
 * by copying rather than changed in place.
 */
package com.misano.feature.signup.core

import com.misano.feature.ageverification.core.Consent
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import garsavex.dto.GarsavexSession

/**
 * Nullable fields stay null until a sign-up stage fills them; the dates stay LocalDate here and
 * become text only when sent or saved.
 */
data class CreateAccountState(
    val name: String,
    val dob: LocalDate?,
    val email: String,
    val password: String,
    val marketingOptIn: Boolean,
    val userRole: UserV2.Role,
    val invitationType: UserV2.Role,
    val isMinor: Boolean?,
    val userName: String?,
    val patientName: String?,
    val patientDob: LocalDate?,
    val noticeVersion: String?,
    val lastStage: String?,
    val consent: Consent?,
    val garsavexSession: GarsavexSession?,
    val clientMetadata: Map<*,*>?
)
