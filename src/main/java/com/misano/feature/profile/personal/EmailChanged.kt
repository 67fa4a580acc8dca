/*
 * UI event carrying the newly entered email, which may be null.
 */
package com.misano.feature.profile.personal

data class EmailChanged(
    val newEmail: String?
) : PersonalUiEvent
