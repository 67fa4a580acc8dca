/*
 * Holds the questionnaire screen's data: the pre-appointment questionnaire, which may be null, and
 * the completed responses.
 */
package com.misano.epsy.ui.questionnaires

import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.amplifyframework.datastore.generated.model.Questionnaire

data class QuestionnaireState(
    val preAppointmentQuestionnaire: Questionnaire?,
    val completedQuestionnaires: List<AppointmentQuestionnaireResponse>,
) {
    companion object {
        /**
         * Starting value before anything loads: no questionnaire, empty list.
         */
        val LOADING = QuestionnaireState(null, emptyList())
    }
}
