/*
 * Timeline screens call these by ID to open editors, questionnaires, a seizure video or reminder
 * setup, while implementers decide how each screen is actually shown.
 */
package com.misano.feature.timeline

import com.amplifyframework.core.model.temporal.Temporal

/**
 * Navigation callbacks the timeline screens use to open editors and related screens.
 */
interface TimelineHostNavigator {
    fun editSeizure(id: String)
    fun editJournal(id: String)
    fun reviewQuestionnaire(questionnaireId: String)
    fun completeQuestionnaire(appointmentId: String)
    fun editAura(id: String)
    fun editSideEffect(id: String)
    /**
     * Takes three ID lists and one shared timestamp, unlike the editors that take a single ID.
     */
    fun editMedication(medicationsIds: List<String>, timeIds: List<String>, medEventsIds: List<String>, timeStamp: Temporal.DateTime)
    fun editAsNeededMedication(id: String)
    fun editAsNeededDevice(id: String)
    fun editAppointment(id: String)
    fun openSeizureVideo(seizureId: String)
    fun setupMedReminders()
}
