package com.misano.feature.ageverification.ui.patientdob

/**
 * Set as the view event once a date of birth of 13 years or more has been confirmed.
 */
object DateOfBirthConfirmedEvent : DateOfBirthUiState

/**
 * Set as the view event when the consent sheet is closed; the screen then shows the notice.
 */
object ShowNoticeEvent : DateOfBirthUiState
