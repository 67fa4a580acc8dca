/*
 * Email editing state: current address, save progress, and an optional error message.
 */
package com.misano.feature.profile.personal

data class ChangeEmail(
    val currentEmail: String,
    val isSaving: Boolean,
    val errorString: String?
) : PersonalSideEffect
