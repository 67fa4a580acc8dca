/*
 * Wraps the message of a failed code resend as a signup effect.
 */
package com.misano.feature.signup.core

data class ResendError(val msg: String) : SignupEffect
