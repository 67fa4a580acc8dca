/*
 * Update outcomes: success without data, or failure carrying an error message.
 */
package com.misano.feature.profile.personal

sealed interface ViewEvent  {
    data object UpdateDetailSuccess: ViewEvent
    data class UpdateDetailFailure(val errorMessage: String): ViewEvent
}
