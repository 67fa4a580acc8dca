package com.misano.epsy.network

import android.app.Application
import com.misano.epsy.infrastructure.auth.CheckEmailError
import com.misano.epsy.infrastructure.auth.CheckEmailRequest
import com.misano.epsy.infrastructure.auth.CheckEmailResponse
import com.misano.epsy.model.Doctor
import com.misano.epsy.model.insights.InsightData
import com.misano.epsy.network.outbound.AddDataShareRequest
import com.misano.epsy.network.outbound.UpdateDataShareRequest
import com.misano.epsy.ui.factory.Toaster
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.UserRequestFailureException
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Suspending calls to the Epsy APIs for e-mail checks, doctor connections, insights and the user.
 * Failed calls show an error toast where the error code calls for one.
 */
class EpsyApiImplKt(
  private val context: Application,
  epsyApiServiceFactory: EpsyApiServiceFactory,
  private val userRepository: UserRepository,
  private val authRepository: AuthRepository
) {

  /**
   * Each service is created on first use, so a caller that never needs the lookup API never builds
   * it.
   */
  private val epsyLookupApi by lazy {
    epsyApiServiceFactory.createLookupApiService()
  }

  private val epsyApiV2 by lazy {
    epsyApiServiceFactory.createApiService()
  }

  private val epsyApi by lazy {
    epsyApiServiceFactory.createLegacyApiService()
  }

  /**
   * Checks an email address with the lookup API
   *
   * @param email the email that we're checking
   * @return CheckEmailResponse, valid on success, otherwise invalid with the error body
   */
  suspend fun checkEmail(email: String): CheckEmailResponse {
    return when (val response = epsyLookupApi.validateEmail(
            CheckEmailRequest(email))) {
      is NetworkResponse.Success -> CheckEmailResponse(true)
      is NetworkResponse.Error -> CheckEmailResponse(false, response.body as CheckEmailError?)
    }
  }

  /**
   * Method to retrieve all the current doctor connections
   *
   * @return the doctors, or an empty list on error
   */
  suspend fun getDoctorConnections(): List<Doctor> {
    // The token is fetched again on every call rather than cached, so each request uses whatever
    // token the repository currently holds.
    val accessToken = authRepository.getAccessToken()
    return when (val networkResponse = epsyApi.getDoctorConnections(accessToken)) {
      is NetworkResponse.Success -> networkResponse.body.results
      else -> {
        // The only NetworkResponse that is not Success is an Error, so this cast always holds. The
        // same applies to the other error branches.
        processErrorResponse(networkResponse as NetworkResponse.Error<Any, Any>)
        emptyList()
      }
    }
  }

  /**
   * Submits a new doctor connection
   *
   * @param code the connection code of the doctor to connect to
   * @return the connected doctor, or null on error
   */
  suspend fun submitDoctorConnection(code: String): Doctor? {
    val accessToken = authRepository.getAccessToken()
    return when (val networkResponse = epsyApi.addDoctorConnection(accessToken,
            AddDataShareRequest(code))) {
      is NetworkResponse.Success -> networkResponse.body.results
      else -> {
        processErrorResponse(networkResponse as NetworkResponse.Error<Any, Any>)
        null
      }
    }
  }

  /**
   * Deletes an existing doctor connection
   *
   * @param doctorId String ID for the doctor record to be deleted
   * @return whether the request succeeded
   */
  suspend fun deleteDoctorConnection(doctorId: String): Boolean {
    val accessToken = authRepository.getAccessToken()
    return when (val networkResponse = epsyApi.deleteDoctorConnection(accessToken, doctorId)) {
      is NetworkResponse.Success -> networkResponse.response.isSuccessful
      else -> {
        processErrorResponse(networkResponse as NetworkResponse.Error<Unit, Any>)
        false
      }
    }
  }

  /**
   * Updates an existing doctor connection
   * @param doctorId String ID of the doctor record
   * @param isActive - flag to disable or enable the data share
   * @return whether the request succeeded
   */
  suspend fun updateDoctorConnection(doctorId: String, isActive: Boolean): Boolean {
    val accessToken = authRepository.getAccessToken()
    return when (val networkResponse = epsyApi.updateDoctorConnection(accessToken, doctorId,
            UpdateDataShareRequest(isActive))) {
      is NetworkResponse.Success -> networkResponse.response.isSuccessful
      else -> {
        processErrorResponse(networkResponse as NetworkResponse.Error<Unit, Any>)
        false
      }
    }
  }

  /**
   * Every argument is passed to the v2 service unchanged, including nulls. Returns null on error,
   * after any toast has been shown.
   */
  suspend fun getInsightsV2(start: String?, end: String?, aggregate: String?,
      aggregateRef: String?, userCreatedAt: String?, activeUserId: String?): InsightData? {
    // Insights use the ID token on the v2 service, while doctor connections use the access token
    // on the legacy service.
    val idToken = authRepository.getIdToken()
    return when (val networkResponse = epsyApiV2.getInsightsV2(idToken, activeUserId, start, end,
            aggregate, aggregateRef, userCreatedAt)) {
      is NetworkResponse.Success -> networkResponse.body
      else -> {
        processErrorResponse(networkResponse as NetworkResponse.Error<Any, Any>)
        null
      }
    }
  }

  /**
   * This method makes the get user API call to the epsy server using the repository.
   * In the event of a success - it registers the push token used for push notifications.
   * In the event of a user request failure - it handles the HTTP error code.
   *
   * Note: this is a suspended function, which means that any call to this needs to happen in a
   * coroutine or another suspended function.
   */
  suspend fun refreshUser(): Result<Unit> {
    val userResult = userRepository.retrieveUser()
    if (userResult.isSuccess) {
      // The push token is registered only after the user has been retrieved successfully.
      EpsyApiImpl.instance.registerPushToken()
      return Result.success(Unit)
    }
    val error = userResult.exceptionOrNull()
    // Only HTTP failures from the user request can produce a toast. Any other exception is
    // returned without showing anything.
    if (error != null && error is UserRequestFailureException) {
      handleHttpError(error.code)
    }
    // A failed Result always carries an exception, so error is non-null here and the failure is
    // passed back to the caller.
    return Result.failure(error!!)
  }

  /**
   * Update UI with error messages mapped from error response code
   *
   * @param errorResponse Error Network Response
   */
  private suspend fun processErrorResponse(errorResponse: NetworkResponse.Error<out Any, Any>) {
    when (errorResponse) {
      is NetworkResponse.ServerError -> {
        handleHttpError(errorResponse.code)
      }
      is NetworkResponse.NetworkError -> {
        // Connection failures are only logged and have no status code, so no toast is shown for
        // them.
        Timber.e(errorResponse.error, "Error communicating with API")
      }
      is NetworkResponse.UnknownError -> {
        handleHttpError(errorResponse.code)
      }
    }
  }

  /**
   * Handle HTTP errors
   * @param code HTTP status code, may be null
   */
  private suspend fun handleHttpError(code: Int?) {
    // A null code, as UnknownError may carry, falls through to the generic message. 401 and 403
    // deliberately show nothing.
    when (code) {
      401, // HTTP 401 Unauthorized
                403 -> { // HTTP 403 Forbidden
        // nothing to do here
      }
      503, 500 -> { // HTTP 503 Service Unavailable, HTTP 500 Internal Server Error
        showServiceUnavailable()
      }
      else -> { // Unknown, handle with default message
        showGenericErrorMessage()
      }
    }
  }

  /**
   * Show there is a server error message
   */
  private suspend fun showServiceUnavailable() {
    // The toast must be shown on the main thread, while callers may be running on a background
    // dispatcher.
    withContext(Dispatchers.Main) {
      val toaster = Toaster.getInstance()
      toaster
          .popErrorToast(context, context.getString(
              com.misano.epsy.core.strings.R.string.flashbar_message_server_error))
    }
  }

  /**
   * Show generic message
   */
  private suspend fun showGenericErrorMessage() {
    withContext(Dispatchers.Main) {
      val toaster = Toaster.getInstance()
      toaster
          .popErrorToast(context, context.getString(
              com.misano.epsy.core.strings.R.string.flashbar_message_network_error))
    }
  }
}
