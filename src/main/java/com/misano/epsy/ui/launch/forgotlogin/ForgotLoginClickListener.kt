/*
 * Handles submit taps on two screens, with kind choosing the screen. Kind 0 reads the forgot-login
 * email, lowercases it and calls resetPasswordAndShowConfirmation. Any other kind disables the
 * resend button and calls resendResetEmail. The binding and fragment are cast to the types the
 * kind implies, so a mismatched pair throws ClassCastException when tapped.
 */
package com.misano.epsy.ui.launch.forgotlogin

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.databinding.FragmentForgotLoginBinding
import com.misano.epsy.databinding.FragmentPasswordResetConfirmationBinding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

/**
**ForgotLoginClickListener**

A general-purpose click for on-submit actions for ForgotLoginFragment and PasswordResetConfirmationFragment
**/
class ForgotLoginClickListener(private val binding: Any, private val fragment: BaseFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                val email = (binding as FragmentForgotLoginBinding).forgotLoginEmail.text.toString().lowercase()
                val forgotLoginFragment = fragment as ForgotLoginFragment
                // launchWhenStarted holds the block until the fragment is at least STARTED, so a
                // tap while stopped runs later rather than being lost.
                forgotLoginFragment.lifecycleScope.launchWhenStarted {
                    resetPasswordAndShowConfirmation(forgotLoginFragment,email)
                }
            }
            else -> {
                (binding as FragmentPasswordResetConfirmationBinding).fragmentResetConfirmationResend.isEnabled = false
                // The resend button was disabled before launching, so further taps are ignored
                // from here on, and nothing in this listener turns it back on.
                val confirmationFragment = fragment as PasswordResetConfirmationFragment
                confirmationFragment.lifecycleScope.launch {
                    resendResetEmail(confirmationFragment,binding)
                }
            }
        }
    }
}
