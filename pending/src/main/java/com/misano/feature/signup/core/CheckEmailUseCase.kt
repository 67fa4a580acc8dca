package com.misano.feature.signup.core

import app.auth.model.CheckEmailResponse
import com.misano.epsy.infrastructure.auth.AuthActionRunnable
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.infrastructure.auth.AuthResultCallback
import com.misano.feature.signup.R
import com.misano.library.datasource.auth.AuthTokenStore
import kotlin.coroutines.suspendCoroutine
import resources.ResourceProvider
import timber.log.Timber

class CheckEmailUseCase(
    private val authDataSource: AuthTokenStore,
    private val resources: ResourceProvider
) {
    /**
     * Success and errors without field details both give HealthEventRepository. A missing error
     * gives AsNeededState. Field errors give EmailError.
     */
    suspend fun checkEmailWithAuthProxy(email: String): SignupState {
        // Throws ClassCastException if the token store is not also an AuthProxyBinder.
        val authProxy = authDataSource as AuthProxyBinder
        // Use the AuthProxy to verify the email on the backend
        val emailCheckResponse = suspendCoroutine<CheckEmailResponse> { emailCheckCont ->
            authProxy.ensureAmplifyInit(
                email,
                AuthActionRunnable(authProxy, emailCheckCont, email, 0),
                AuthResultCallback(emailCheckCont, 0)
            )
        }
        if (emailCheckResponse.success) {
            return HealthEventRepository
        }
        val err = emailCheckResponse.error ?: return AsNeededState
        return err.fields?.let {
            // getOrNull handles an empty list of email errors by falling back to the generic
            // message.
            val msg = it.email.getOrNull(0)?.message ?: resources.getString(R.string.general_check_email)

            EmailError(msg)
        } ?: run {
            Timber.a.c("Unable to verify email address")
            HealthEventRepository
        }
    }
}
