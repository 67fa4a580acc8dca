package com.misano.feature.ageverification.ui.parentconsent

/**
 * The flags are stored, not derived from the text fields, so whoever builds this keeps them
 * consistent.
 */
data class ParentConsentUiState(
    val yourFirstName: String,
    val yourLastName: String,
    val childFirstName: String,
    val childLastName: String,
    val yourEmail: String,
    val consentTicked: Boolean,
    val isNextEnabled: Boolean,
    val invalidEmail: Boolean,
    val viewEvent: AnswerOption?
)
