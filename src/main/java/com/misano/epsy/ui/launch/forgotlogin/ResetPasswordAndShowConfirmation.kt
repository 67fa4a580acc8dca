/*
 * Requests a password reset for the typed email via ForgotLoginViewModel and, on success,
 * navigates from the forgot-login fragment to the confirmation screen with that address. Failures
 * are logged, then sorted by type. An unknown user takes the same path as success, an ApiException
 * shows the auth error, and anything else shows the generic error.
 */
package com.misano.epsy.ui.launch.forgotlogin

import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.api.ApiException
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import timber.log.Timber
import toast.SeizureToaster

internal suspend fun resetPasswordAndShowConfirmation(
    fragment: ForgotLoginFragment,
    email: String
) {
    (fragment.viewModel as ForgotLoginViewModel).resetPassword(email).onSuccess {
        Timber.i("Showing reset confirmation page")
        NavigationAssistant.navigate(
            fragment,
            ShowResetConfirmationAction(email)
        )
    }.onFailure { e ->
        Timber.e(
            e,
            e.message
        )
        when (e) {
            is UserNotFoundException -> {
                // An unknown account still leads to the confirmation page
                Timber.w(e)
                Timber.i("Showing reset confirmation page")
                NavigationAssistant.navigate(
                    fragment,
                    ShowResetConfirmationAction(email)
                )
            }
            is ApiException -> {
                // Error toasts are shown only while the fragment has an activity, so a detached
                // fragment gets the log entry alone.
                fragment.activity?.let {
                    SeizureToaster.getInstance()
                        .showError(it, fragment.getString(R.string.error_reset_password_auth))
                }
            }
            else -> fragment.activity?.let {
                SeizureToaster.getInstance()
                    .showError(
                        it,
                        fragment.getString(R.string.error_reset_password_generic)
                    )
            }
        }
    }
}
