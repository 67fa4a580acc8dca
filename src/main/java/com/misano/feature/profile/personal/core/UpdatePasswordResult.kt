/*
 * Possible outcomes of a password change: failed local checks on the new password, and the results
 * of submitting the change.
 */
package com.misano.feature.profile.personal.core

sealed interface UpdatePasswordResult {
    data object PasswordMismatch : UpdatePasswordResult
    data object PasswordTooShort : UpdatePasswordResult
    /**
     * Reported when both checks fail at once, instead of either single case.
     */
    data object PasswordsMismatchAndTooShort : UpdatePasswordResult
    data object InvalidOldPassword : UpdatePasswordResult
    data object TooManyAttempts : UpdatePasswordResult
    data object Failure : UpdatePasswordResult
    data object Success : UpdatePasswordResult
}
