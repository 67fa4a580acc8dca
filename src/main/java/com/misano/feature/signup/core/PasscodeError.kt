/*
 * Wraps a passcode validation failure message as a signup route.
 */
package com.misano.feature.signup.core

data class PasscodeError(val msg: String) : SignupRoute
