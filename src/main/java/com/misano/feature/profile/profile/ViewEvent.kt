/*
 * Sealed set of payload-free data objects, mostly navigation targets, so an exhaustive when over
 * ViewEvent must handle every member.
 */
package com.misano.feature.profile.profile

sealed interface ViewEvent {
    data object NavigateToGoals : ViewEvent
    data object NavigateToMedication : ViewEvent
    /**
     * This is the only member not named as a destination, and an exhaustive when must cover it as
     * well.
     */
    data object MedicationNavigationFailure : ViewEvent
    data object NavigateToQuestionnaires : ViewEvent
    data object NavigateToAppointments : ViewEvent
    data object NavigateToCaregivers : ViewEvent
    data object NavigateToManageDoctors : ViewEvent
    data object NavigateToLogging : ViewEvent
    data object NavigateToMedicalDevices : ViewEvent
    data object NavigateToPersonal : ViewEvent
    data object NavigateToSeizure : ViewEvent
}
