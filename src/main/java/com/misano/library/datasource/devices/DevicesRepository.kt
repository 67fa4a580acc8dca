/*
 * Registers and unregisters this device's push token with the backend, sending the user's ID token
 * with each call. Both methods fetch the ID token first and the push token second, then call the
 * devices API. Both turn the adapter's NetworkResponse into a Result: Success becomes
 * Result.success(Unit), and network, server and unknown errors all become one failure with a fixed
 * message. Callers therefore cannot tell the error kinds apart.
 */
package com.misano.library.datasource.devices

import com.misano.library.datasource.devices.remote.DevicesApi
import com.misano.library.datasource.devices.remote.PushTokenRegistrationRequest
import com.misano.library.datasource.auth.AuthRepository
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber

class DevicesRepository(
  private val apiService: DevicesApi,
  private val authTokenProvider: AuthRepository,
  private val pushTokenFetcher: TokenRetriever,
) {
  suspend fun registerDeviceToken(): Result<Unit> {
    Timber.i("Registering push token with backend")

    val idToken = authTokenProvider.getIdToken()
    val pushToken = pushTokenFetcher.getDeviceToken()

    val request = PushTokenRegistrationRequest(id = pushToken)

    // Only the kind of response decides the result, and the response body is never read.
    return when (val response = apiService.registerPushToken(idToken, request)) {
      is NetworkResponse.Success -> {
        Timber.i("Push token registered successfully")
        Result.success(Unit)
      }
      is NetworkResponse.NetworkError,
      is NetworkResponse.ServerError,
      is NetworkResponse.UnknownError,
        -> {
        Timber.i("Failed to register the push token")
        Result.failure(Throwable("Failed to register the push token"))
      }
    }
  }

  suspend fun unregisterDeviceToken(): Result<Unit> {
    Timber.i("Unregistering push token from backend")

    val idToken = authTokenProvider.getIdToken()
    // A missing token cannot be unregistered and is reported as a failure.
    val pushToken = pushTokenFetcher.getDeviceToken()
      ?: return Result.failure(Throwable("Failed to unregister the push token"))

    // Here the push token is passed to the API directly, while registration wraps it in a request
    // object.
    return when (val response = apiService.unregisterPushToken(idToken, pushToken)) {
      is NetworkResponse.Success -> {
        Timber.i("Push token unregistered successfully")
        Result.success(Unit)
      }
      is NetworkResponse.NetworkError,
      is NetworkResponse.ServerError,
      is NetworkResponse.UnknownError,
        -> {
        Timber.i("Failed to unregister the push token")
        Result.failure(Throwable("Failed to unregister the push token"))
      }
    }
  }
}
