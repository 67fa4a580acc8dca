/*
 * Screen state for personal details: field texts, a loading flag, the open editing sheet if any,
 * and a pending view event.
 */
package com.misano.feature.profile.personal

data class UIState(
    val isLoading: Boolean,
    val name: String,
    val emailAddress: String,
    val phoneNumber: String,
    val password: String,
    val dateOfBirth: String,
    val gender: String,
    val bottomSheetEvent: PersonalSideEffect?,
    val viewEvent: ViewEvent?,
    val canChangeEmail: Boolean = true,
    val canChangePassword: Boolean = true,
)
