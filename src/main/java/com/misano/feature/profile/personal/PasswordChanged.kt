/*
 * UI event carrying the old, new and confirmed passwords, each of which may be null.
 */
package com.misano.feature.profile.personal

data class PasswordChanged(
    val oldPassword: String?,
    val newPassword: String?,
    val passwordConfirm: String?
) : PersonalUiEvent
