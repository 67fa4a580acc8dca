/*
 * Result of an email check: a success flag, plus an error that stays null unless supplied.
 */
package com.misano.epsy.infrastructure.auth

data class CheckEmailResponse(
    val success: Boolean,
    val error: CheckEmailError? = null
)
