package com.misano.feature.signup.core

/**
 * The signup step's request went through; the screen carries on.
 */
object SignupResultSuccess : SignupEffect
