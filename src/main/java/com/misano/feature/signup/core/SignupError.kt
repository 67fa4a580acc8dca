package com.misano.feature.signup.core

/**
 * A signup step with a message; toString uses the same Error(msg=...) form as EmailError.
 */
data class SignupError(val msg: String) : SignupStep {
    override fun toString(): String = "Error(msg=$msg)"
}
