/*
 * Holds one appointment's display text and whether to offer a questionnaire.
 */
package com.misano.epsy.core.ui.designsystem.cards

data class AppointmentDetails(
    val time: String,
    val details: String,
    val showAddQuestionnaire: Boolean
)
