/*
 * Name editing state holding the current value and whether a save is running.
 */
package com.misano.feature.profile.personal

data class ChangeName(
    val currentName: String,
    val isSaving: Boolean
) : PersonalSideEffect
