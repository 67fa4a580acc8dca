/*
 * Gender editing state holding the current value and whether a save is running.
 */
package com.misano.feature.profile.personal

data class ChangeGender(
    val currentGender: String,
    val isSaving: Boolean
) : PersonalSideEffect
