package com.misano.feature.profile.personal

import app.collections.d_2

/**
 * Holds the current number and area code, plus allAreaCodes alongside them.
 */
data class ChangePhoneNumber(
    val currentPhoneNumber: String,
    val currentAreaCode: String,
    val allAreaCodes: d_2<String>,
    val isSaving: Boolean
) : PersonalSideEffect
