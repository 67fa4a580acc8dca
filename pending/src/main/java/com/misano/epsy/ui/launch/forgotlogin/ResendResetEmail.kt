package com.misano.epsy.ui.launch.forgotlogin

import com.amplifyframework.auth.AuthException
import com.misano.library.toaster.ToasterType
import navigation.PasswordResetBinding
import timber.log.Timber
import toast.Toaster

internal suspend fun resendResetEmail(
    fragment: PasswordResetConfirmationFragment,
    binding: PasswordResetBinding
) {
    (fragment.viewModel as ForgotLoginViewModel).resetPassword(fragment.navArgs.userEmailAddress).onSuccess {
        // taskResend is re-enabled on both success and failure, so another resend is always
        // possible afterwards.
        binding.taskResend.isEnabled = true
        Toaster.getInstance()
            .show(
                fragment.requireContext(),
                ToasterType.CONFIRM
            )
    }.onFailure { e ->
        binding.taskResend.isEnabled = true
        Timber.e(
            e,
            e.message
        )
        // AuthException gets its own message and everything else gets the generic one. No failure
        // navigates away from this screen.
        when (e) {
            is AuthException ->
                fragment.activity?.let {
                    Toaster.getInstance()
                        .showError(it, fragment.getString(2132017489))
                }
            else -> fragment.activity?.let {
                Toaster.getInstance()
                    .showError(
                        it,
                        fragment.getString(2132017501)
                    )
            }
        }
    }
}
