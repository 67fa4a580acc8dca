/*
 * Logs a user in through the auth token store, retrying only on UserNotFoundException. invoke
 * waits one second, then calls login with count zero. login lowercases and trims the username,
 * calls the store, and on user-not-found waits two seconds and recurses with count plus one. Other
 * failures return unchanged.
 */
package com.misano.feature.signup.core

import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.misano.library.datasource.auth.AuthTokenStore
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

private const val MAX_RETRY_COUNT = 3
private val RETRY_DELAY_DURATION = 2.seconds

class LoginUseCase(
  private val authRepository: AuthTokenStore
) {
  suspend operator fun invoke(
    username: String, password: String
  ): Result<Unit> {
    // Wait 1 second before attempting to login.
    delay(RETRY_DELAY_DURATION / 2)
    return login(username, password, retryCount = 0)

  }

  suspend fun login(
    username: String,
    password: String,
    retryCount: Int
  ): Result<Unit> {
    val lowercaseUserName = username.lowercase().trim()

    // Checked before each call, so counts 0, 1 and 2 attempt login and count 3 returns
    // MaxRetriesReachedException.
    if (retryCount >= MAX_RETRY_COUNT) {
      Timber.w("Retry count reached limit of $MAX_RETRY_COUNT")
      return Result.failure(MaxRetriesReachedException())
    }

    val loginResult = authRepository.login(lowercaseUserName, password)
    if (!loginResult.isSuccess) {
      val exception = loginResult.exceptionOrNull() ?: Exception("Exception thrown in ResultFunctions")
      if (exception is UserNotFoundException) {
        Timber.e(exception, "User Not Found, attempt to tray again. Delay 2 seconds")
        delay(RETRY_DELAY_DURATION)
        return login(lowercaseUserName, password, retryCount + 1)
      }
      // Bubble failure up if not UserNotFound
      return Result.failure(exception)
    }
    // If this is a successful login we will end up here
    return Result.success(Unit)
  }
}
