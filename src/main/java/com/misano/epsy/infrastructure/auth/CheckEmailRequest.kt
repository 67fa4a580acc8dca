package com.misano.epsy.infrastructure.auth

/**
 * Body of the email check: the address to validate before an account is created.
 */
data class CheckEmailRequest(val email: String)
