/*
 * UI event carrying the newly entered name, which may be null.
 */
package com.misano.feature.profile.personal

data class NameChanged(
    val newName: String?
) : PersonalUiEvent
