package com.misano.feature.signup.core

/**
 * The account was created and no passcode check is needed, so signup goes on to choosing the
 * reason for using the app.
 */
object CreateAccountDefaults : SignupStep
