/*
 * Lists the one-off outputs sent to the screen: an error message, or closing with or without
 * saving.
 */
package com.misano.feature.medication.medicationdetail.view

sealed interface ViewEvent {
    data class ShowErrorToast(val message: String) : ViewEvent
    data class CloseWithSave(val reminderSet: Boolean) : ViewEvent

    data object Close: ViewEvent
}
