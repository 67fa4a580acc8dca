/*
 * View event reporting a failed detail update, with its message text.
 */
package com.misano.feature.profile.personal

data class UpdateDetailFailure(val errorMessage: String) : ViewEvent
