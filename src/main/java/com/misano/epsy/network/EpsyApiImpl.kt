/*
 * Checks emails against the Epsy API through a lazily built validation service, and refreshes the
 * user. After a successful refresh it starts push-token registration in the shared scope without
 * waiting. After a failed refresh it may show an error toast on the main thread, chosen by HTTP
 * code.
 */
package com.misano.epsy.network

import android.app.Application
import com.misano.epsy.infrastructure.auth.CheckEmailRequest
import com.misano.epsy.infrastructure.auth.CheckEmailResponse
import com.misano.epsy.ui.factory.Toaster
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.UserRequestFailureException
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Email validation and user refresh against the Epsy API.
 */
class EpsyApiImpl(
    val application: Application,
    serdeProvider: RetrofitSerdeProvider,
    val userRepository: UserRepository,
    val deviceRepository: DevicesRepository,
    val scope: DefaultCoroutineScope,
) : EpsyApiInterface {

    /**
     * The service is built on first use, so the serde provider is not read until checkEmail first
     * runs.
     */
    val apiService: Lazy<ValidationApi> = lazy { serdeProvider.serdeLazy.value.create(ValidationApi::class.java) }

    suspend fun checkEmail(email: String): CheckEmailResponse {
        // Any non-success response maps to an invalid result, carrying response.body as the second
        // field.
        return when (val response = apiService.value.validate(CheckEmailRequest(email))) {
            is NetworkResponse.Success -> CheckEmailResponse(true, null)
            is NetworkResponse.Error -> CheckEmailResponse(false, response.body)
        }
    }

    /**
     * Returns retrieveUser's outcome with the user value dropped, so callers get Result<Unit>. The
     * toast step runs only on failure and does not change that result.
     */
    suspend fun refreshUser() = userRepository.retrieveUser()
            .onSuccess {
                // This is launched, not awaited, so refreshUser can return before registration
                // finishes, and a failed registration leaves its result unchanged.
                scope.launch {
                    registerPushToken()
                }
            }
            .onFailure {
                // Only a UserRequestFailureException is inspected; any other failure is returned
                // without a toast.
                when (it) {
                    is UserRequestFailureException -> {
                        when (it.code) {
                            403, 401 -> {
                                // no message for auth errors
                            }

                            // Toasts are posted on the main thread. For example, a 500 switches to
                            // Main and shows the server-error toast, and the failure is still
                            // returned.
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

    /**
     * Registers this device's push token for the signed-in user.
     */
    suspend fun registerPushToken() = deviceRepository.registerDeviceToken()

    /**
     * Launched in the shared scope and not awaited.
     */
    override fun unregisterPushToken() {
        scope.launch { deviceRepository.unregisterDeviceToken() }
    }

    private fun showServiceUnavailable() {
        Toaster.getInstance().popErrorToast(application, application.getString(
            com.misano.epsy.core.strings.R.string.flashbar_message_server_error))
    }

    private fun showGenericErrorMessage() {
        Toaster.getInstance().popErrorToast(application, application.getString(
            com.misano.epsy.core.strings.R.string.flashbar_message_network_error))
    }

    /**
     * Each read of instance asks Koin again for the EpsyApiImpl it holds.
     */
    companion object {
        /**
         * The instance that Koin holds.
         */
        @JvmStatic
        val instance: EpsyApiImpl
            get() = KoinJavaComponent.get(EpsyApiImpl::class.java)
    }
}
