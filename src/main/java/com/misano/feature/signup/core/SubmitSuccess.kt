package com.misano.feature.signup.core

/**
 * The passcode was accepted by the sign-in service.
 */
object SubmitSuccess : SignupRoute
