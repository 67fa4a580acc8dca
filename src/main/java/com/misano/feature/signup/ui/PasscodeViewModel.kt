/*
 * Drives the signup passcode step. validateCode marks loading and checks the six-slot passcode
 * against the username and client metadata held in the shared signup state. On SubmitSuccess it
 * logs in with the stored email and password. Screen state is exposed through passcodeUiState, and
 * completion through signupResultFlow, which becomes PasscodeFinishedAction only after a
 * successful login. Creating the view model tracks an email-verification registration event.
 */
package com.misano.feature.signup.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.signup.R
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.core.LoginUseCase
import com.misano.feature.signup.core.PasscodeError
import com.misano.feature.signup.core.ResendPasscodeUseCase
import com.misano.feature.signup.core.SubmitSuccess
import com.misano.feature.signup.core.ValidatePasscodeUseCase
import com.misano.library.analytics.ampli.RegistrationViewed
import app.analytics.events.FlowAnalyticsEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceProvider
import timber.log.Timber

class PasscodeViewModel(
    private val analytics: AnalyticsTracker,
    internal val signupState: CreateAccountStateHolder,
    private val loginUseCase: LoginUseCase,
    internal val resendPasscode: ResendPasscodeUseCase,
    private val stringProvider: ResourceProvider,
    private val validatePasscode: ValidatePasscodeUseCase
) : ViewModel() {
    /**
     * Starts with six empty slots, no errors, not loading and a 30-second resend countdown.
     */
    internal val passcodeState = MutableStateFlow(
        PasscodeUiState(
            passcode = persistentListOf(*arrayOf<Char?>(null, null, null, null, null, null)),
            errors = null,
            isLoading = false,
            resendInSeconds = 30,
            toastErrorMsg = null,
        )
    )
    val passcodeUiState = passcodeState.asStateFlow()
    /**
     * Stays null until login succeeds, so observers act on a non-null value only.
     */
    internal val signupResult: MutableStateFlow<PasscodeFinishedAction?> =
        MutableStateFlow(null)
    val signupResultFlow = signupResult.asStateFlow()

    internal var loginJob: Job? = null

    init {
        analytics.track(FlowAnalyticsEvent(RegistrationViewed.RegistrationStep.EMAIL_VERIFICATION), null)
    }

    /**
     * A successful result has no exception and a failed one has no success, so exactly one of the
     * two updates below runs.
     */
    private suspend fun login() {
        Timber.i("Confirm Signup successful, attempting to login")
        val email = signupState.state.value.email
        val password = signupState.state.value.password
        val result = loginUseCase(email, password)
        if(result.isSuccess) {
            analytics.track(FlowAnalyticsEvent(25), null)
            // The finished action is published before loading is cleared.
            signupResult.update { PasscodeFinishedAction }
            passcodeState.update {
                it.copy(isLoading = false)
            }
        }
        val exception = result.exceptionOrNull()
        if(exception != null) {
            passcodeState.update {
                it.copy(
                    errors = persistentListOf(*arrayOf(exception.message ?: stringProvider.getString(R.string.new_error_default_message))),
                    isLoading = false
                )
            }
        }
    }

    fun validateCode() {
        // Old errors are cleared before the coroutine starts, so a stale message is not shown
        // while the new check runs.
        passcodeState.update { it.copy(errors = null, isLoading = true) }
        viewModelScope.launch {
            val state = signupState.state.value
            @Suppress("UNCHECKED_CAST")
            val result = validatePasscode(state.userName!!, passcodeState.value.passcode, state.clientMetadata as Map<String, String>)
            // Any non-success result clears loading, and a result that is not a PasscodeError
            // leaves errors null.
            if (result == SubmitSuccess) {
                login()
            } else {
                // A failed validation shows the use case's message and clears loading.
                passcodeState.update { it.copy(errors = (result as? PasscodeError)?.let { error -> persistentListOf(error.msg) }, isLoading = false) }
            }
        }
    }
}
