/*
 * A signup step holding a user name and a metadata map with nullable values.
 */
package com.misano.feature.signup.core

data class CheckPasscode(
    val userName: String,
    val metadata: Map<String, Any?>
) : SignupStep
