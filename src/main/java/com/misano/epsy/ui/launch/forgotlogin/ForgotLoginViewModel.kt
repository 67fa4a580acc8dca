package com.misano.epsy.ui.launch.forgotlogin

import androidx.lifecycle.ViewModel
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.library.datasource.auth.AuthTokenStore
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotLoginViewModel(
    private val authRepository: AuthTokenStore
) : ViewModel() {
    // State
    val isEmailValid = MutableStateFlow(false)

    /**
     * The injected store must be an AuthProxyBinder, or this cast throws ClassCastException.
     */
    suspend fun resetPassword(email: String) = (authRepository as AuthProxyBinder).resetPassword(email)
}
