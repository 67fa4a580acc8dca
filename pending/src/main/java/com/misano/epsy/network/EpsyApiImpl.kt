package com.misano.epsy.network

import android.app.Application
import app.auth.model.CheckEmailRequest
import app.auth.model.CheckEmailResponse
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.UserRequestFailureException
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Email validation and user refresh against the Epsy API.
 */
class EpsyApiImpl(
    val application: Application,
    serdeProvider: RetrofitSerdeProvider,
    val userRepository: UserRepository,
    val deviceRepository: DevicesRepository,
    val scope: DefaultCoroutineScope,
) {

    val apiService: Lazy<ValidationApi> = lazy { serdeProvider.create(ValidationApi::class.java) }

    suspend fun checkEmail(email: String): CheckEmailResponse {
        // Any non-success response maps to an invalid result, carrying response.a() as the second
        // field.
        return when (val response = apiService.value.validate(CheckEmailRequest(email))) {
            is NetworkResponse.Success -> CheckEmailResponse(true, null)
            is NetworkResponse.Error -> CheckEmailResponse(false, response.a())
        }
    }

    suspend fun refreshUser() = userRepository.refreshUser()
            .onSuccess {
                // Launched in the shared scope and not awaited, so refreshUser returns before
                // refreshUserSuccess finishes.
                scope.launch {
                    refreshUserSuccess(this@EpsyApiImpl)
                }
            }
            .onFailure {
                // Failures that are not UserRequestFailureException show no message at all.
                when (it) {
                    is UserRequestFailureException -> {
                        when (it.code) {
                            403, 401 -> {
                                // no message for auth errors
                            }

                            // Messages are shown on the main thread.
                            503, 500 -> withContext(Dispatchers.Main) {
                                showServiceUnavailable()
                            }

                            else -> withContext(Dispatchers.Main) {
                                showGenericErrorMessage()
                            }
                        }
                    }
                }
            }
            .map { }
}
