package com.misano.feature.signup.core

/**
 * A signup state with an email message; toString prints it as Error(msg=...).
 */
data class EmailError(val msg: String) : SignupState {
    override fun toString(): String = "Error(msg=$msg)"
}
