/*
 * Sealed set of screen actions: field edits carry their new value, while clicks and lifecycle
 * signals are data objects with no payload.
 */
package com.misano.feature.logging.appointment.ui

sealed interface ViewAction {
    data class ForChanged(val newForChoice: AppointmentFor) : ViewAction
    data class TypeChanged(val newType: String) : ViewAction
    data class WhoChanged(val newWho: String) : ViewAction
    data class NotesChanged(val newNotes: String) : ViewAction
    /**
     * The date arrives as epoch milliseconds, separate from the hour and minute sent by
     * TimeChanged.
     */
    data class DateChanged(val epochMillis: Long) : ViewAction
    data class TimeChanged(val hour: Int, val minute: Int) : ViewAction
    data class ReminderChanged(val reminderIsSet: Boolean) : ViewAction

    data object DeleteClicked : ViewAction
    data object SaveClicked : ViewAction
    data object ScreenLoaded : ViewAction
    data object ObservedViewEvent : ViewAction
}
