package com.misano.feature.profile.personal.core

import androidx.annotation.VisibleForTesting
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.kotlin.auth.Auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private const val MINIMUM_PASSWORD_LENGTH = 8

class UpdatePasswordUseCase(
  private val amplifyAuth: Auth,
) {
  /**
   * Updates the user's password. Validation is also performed for the new password. Each
   * requirement individually has an entry in [UpdatePasswordResult]. If the passwords do not match
   * and the new password is too short, a combined result is returned.
   *
   * @param oldPassword - The password currently being used by the user
   * @param newPassword - The new password that will replace the old password
   * @param confirmPassword - Confirming the new password
   * @return An instance of [UpdatePasswordResult]
   */
  suspend operator fun invoke(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
  ): UpdatePasswordResult =
    withContext(Dispatchers.IO) {
      // The combined case must come first, or the mismatch branch below would match it and hide
      // the length error. All checks run before any network call.
      when {
        newPassword != confirmPassword && newPassword.length < MINIMUM_PASSWORD_LENGTH ->
          UpdatePasswordResult.PasswordsMismatchAndTooShort
        newPassword != confirmPassword -> UpdatePasswordResult.PasswordMismatch
        // Length counts UTF-16 chars, so a 7-character password is rejected here and never sent.
        newPassword.length < MINIMUM_PASSWORD_LENGTH -> UpdatePasswordResult.PasswordTooShort
        else -> {
          try {
            amplifyAuth.updatePassword(oldPassword, newPassword)
            UpdatePasswordResult.Success
          } catch (exception: Throwable) {
            exception.parseError()
          }
        }
      }
    }

  @VisibleForTesting
  internal fun Throwable.parseError(): UpdatePasswordResult {
    Timber.w("Failed to update password - $this")

    // Only these two exception types get specific results; every other error becomes Failure.
    return when (this) {
      is NotAuthorizedException -> UpdatePasswordResult.InvalidOldPassword
      is LimitExceededException -> UpdatePasswordResult.TooManyAttempts
      else -> UpdatePasswordResult.Failure
    }
  }
}
