/*
 * Login screen state: two field format checks and the sign-in result, where null means none yet.
 */
package com.misano.epsy.ui.launch.login

data class LoginState(
    val validEmailFormat: Boolean,
    val validPasswordFormat: Boolean,
    val signInSucceeded: Boolean?
)
