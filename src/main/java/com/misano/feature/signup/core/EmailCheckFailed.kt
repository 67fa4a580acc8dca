package com.misano.feature.signup.core

/**
 * The email check failed without saying why; the screen shows a general error.
 */
object EmailCheckFailed : SignupState
