/*
 * Asks the auth repository to resend the signup code for an email and maps success to
 * SignupResultSuccess and failure to ResendError.
 */
package com.misano.feature.signup.core

import com.misano.feature.signup.R
import com.misano.library.datasource.auth.AuthRepository
import resources.ResourceProvider

class ResendPasscodeUseCase(
  private val authRepository: AuthRepository,
  private val resourceProvider: ResourceProvider
) {
  suspend operator fun invoke(email: String): SignupEffect {
    return authRepository
      .resendCode(email)
      .fold(
        onSuccess = { SignupResultSuccess },
        onFailure = {
          val message = it.message
          ResendError(
            if (message.isNullOrBlank()) {
              // A null or blank failure message falls back to the generic error string.
              resourceProvider.getString(R.string.generic_error)
            } else message
          )
        }
      )
  }
}
