package com.misano.feature.signup.core

/**
 * The email check passed; the signup flow goes on to the next step.
 */
object SignupSuccess : SignupState
