/*
 * UI event carrying the newly chosen gender, which may be null.
 */
package com.misano.feature.profile.personal

data class GenderChanged(
    val newGender: String?
) : PersonalUiEvent
