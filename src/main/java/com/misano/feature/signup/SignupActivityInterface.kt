package com.misano.feature.signup

/**
 * What the activity hosting the View-based sign-up steps does for them: CreateAccountPasswordFragment
 * requires its host to implement it and calls onAccountCreated once the account exists.
 */
interface SignupActivityInterface {

    /** The new account was created; the host moves on from sign-up. */
    fun onAccountCreated()
}
