/*
 * Holds an email-validity flag for the forgot-login screen and forwards reset requests to the
 * AuthProxy it is given.
 */
package com.misano.epsy.ui.launch.forgotlogin

import androidx.lifecycle.ViewModel
import com.misano.epsy.infrastructure.auth.AuthProxy
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotLoginViewModel(
    private val authRepository: AuthProxy
) : ViewModel() {
    // State
    val isEmailValid = MutableStateFlow(false)

    /**
     * Suspends as long as AuthProxy.resetPassword does and returns its result unchanged.
     */
    suspend fun resetPassword(email: String) = authRepository.resetPassword(email)
}
