/*
 * Submits the entered passcode with phone info to the auth repository and maps the outcome to a
 * signup route. Stored age-verification preferences are cleared only on success, and failures
 * become PasscodeError with a user-facing message.
 */
package com.misano.feature.signup.core

import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.misano.core.preferences.AgeVerificationStore
import com.misano.library.datasource.auth.AuthRepository
import com.misano.feature.signup.R
import kotlinx.collections.immutable.ImmutableList
import resources.ResourceProvider

class ValidatePasscodeUseCase(
  private val authRepository: AuthRepository,
  private val resourceProvider: ResourceProvider,
  private val preferences: AgeVerificationStore
) {
  suspend operator fun invoke(email: String, passcode: ImmutableList<Char?>, phoneInfo: Map<String, String>): SignupRoute {
    // Each slot becomes its toString, so a null slot contributes the text null rather than being
    // rejected here.
    val digitString = passcode.joinToString("") { it.toString() }

    val result = authRepository.validateCode(email, digitString, phoneInfo)
    if (result.isSuccess) {
      preferences.clear()
    }
    return result
      .fold(
        onSuccess = { SubmitSuccess },
        onFailure = {
          val message = if (it is CodeMismatchException) {
            // A code mismatch always gets this fixed string. Other errors keep their own message
            // unless it is null or blank.
            resourceProvider.getString(R.string.validate_passcode_authentication_failure)
          } else {
            val exceptionMessage = it.message
            exceptionMessage
              .takeIf { !exceptionMessage.isNullOrBlank() }
              ?: resourceProvider.getString(R.string.validate_passcode_authentication_failure)
          }
          PasscodeError(message)
        }
      )
  }
}
