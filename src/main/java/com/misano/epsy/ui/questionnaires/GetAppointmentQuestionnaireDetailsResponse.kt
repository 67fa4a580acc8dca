package com.misano.epsy.ui.questionnaires

import com.amplifyframework.datastore.generated.model.Questionnaire

/**
 * A wrapper class used to parse out the response Get Appointment Questionnaire Details.
 */
data class GetAppointmentQuestionnaireDetailsResponse(
    val getAppointmentQuestionnaireDetails: Questionnaire
)
