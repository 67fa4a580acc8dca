package com.misano.epsy.infrastructure.auth

/**
 * One problem the email check found with the address; message is shown under the email field.
 */
data class Email(
    val code: String?,
    val message: String?
)
