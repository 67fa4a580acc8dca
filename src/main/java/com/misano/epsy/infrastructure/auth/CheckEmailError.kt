/*
 * Carries the per-field validation errors of a failed email check; fields may be null.
 */
package com.misano.epsy.infrastructure.auth

data class CheckEmailError(
    val fields: Fields?
)
