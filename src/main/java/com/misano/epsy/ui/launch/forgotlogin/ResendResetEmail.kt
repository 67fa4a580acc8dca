/*
 * Asks ForgotLoginViewModel to send the reset email again for the address in the confirmation
 * screen's navigation arguments, then reports the result. Success shows a confirm toast. Failure
 * is logged and shows one of two error messages, depending on whether it is an AuthException.
 */
package com.misano.epsy.ui.launch.forgotlogin

import com.amplifyframework.auth.AuthException
import com.misano.epsy.R
import com.misano.library.toaster.ToasterType
import com.misano.epsy.databinding.FragmentPasswordResetConfirmationBinding
import timber.log.Timber
import toast.SeizureToaster

internal suspend fun resendResetEmail(
    fragment: PasswordResetConfirmationFragment,
    binding: FragmentPasswordResetConfirmationBinding
) {
    (fragment.viewModel as ForgotLoginViewModel).resetPassword(fragment.navArgs.userEmailAddress).onSuccess {
        // The resend link is re-enabled on both outcomes, so a later tap can retry.
        binding.fragmentResetConfirmationResend.isEnabled = true
        SeizureToaster.getInstance()
            .show(
                fragment.requireContext(),
                ToasterType.CONFIRM
            )
    }.onFailure { e ->
        binding.fragmentResetConfirmationResend.isEnabled = true
        Timber.e(
            e,
            e.message
        )
        when (e) {
            is AuthException ->
                fragment.activity?.let {
                    SeizureToaster.getInstance()
                        .showError(it, fragment.getString(R.string.error_reset_password_auth))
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
