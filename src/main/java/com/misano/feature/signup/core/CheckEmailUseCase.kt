package com.misano.feature.signup.core

import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.infrastructure.auth.CheckEmailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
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
     * Success and errors without field details both give SignupSuccess. A missing error
     * gives EmailCheckFailed. Field errors give EmailError.
     */
    suspend fun checkEmailWithAuthProxy(email: String): SignupState {
        // Throws ClassCastException if the token store is not also an AuthProxyBinder.
        val authProxy = authDataSource as AuthProxyBinder
        // Use the AuthProxy to verify the email on the backend
        val emailCheckResponse = suspendCoroutine<CheckEmailResponse> { emailCheckCont ->
            authProxy.ensureAmplifyInit(
                email,
                {
                    // Once the Amplify configuration is found, the check goes to the back end.
                    CoroutineScope(emailCheckCont.context).launch {
                        emailCheckCont.resume(authProxy.checkEmail(email))
                    }
                },
                {
                    // A configuration that failed to load answers as an unsuccessful check.
                    emailCheckCont.resume(CheckEmailResponse(false, null))
                }
            )
        }
        if (emailCheckResponse.success) {
            return SignupSuccess
        }
        val err = emailCheckResponse.error ?: return EmailCheckFailed
        return err.fields?.let {
            // getOrNull handles an empty list of email errors by falling back to the generic
            // message.
            val msg = it.email.getOrNull(0)?.message ?: resources.getString(R.string.general_check_email)

            EmailError(msg)
        } ?: run {
            Timber.e("Unable to verify email address")
            SignupSuccess
        }
    }
}
