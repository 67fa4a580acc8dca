package com.misano.epsy.utils

/**
 * Holds raw GraphQL operation text, one property per operation.
 */
object CustomMutationFactory {
    /**
     * Query for the details of the pre-appointment questionnaire.
     */
    val preAppointmentQuestionnaire: String
        get() = "query Questionnaire" +
                " { getAppointmentQuestionnaireDetails { title questions { title questionType options { id label } } } } "
}
