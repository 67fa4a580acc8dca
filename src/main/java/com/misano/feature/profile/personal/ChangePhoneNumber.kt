/*
 * Phone editing state: the current number and area code, every selectable area code, and save
 * progress.
 */
package com.misano.feature.profile.personal

import kotlinx.collections.immutable.ImmutableSet

data class ChangePhoneNumber(
    val currentPhoneNumber: String,
    val currentAreaCode: String,
    val allAreaCodes: ImmutableSet<String>,
    val isSaving: Boolean
) : PersonalSideEffect
