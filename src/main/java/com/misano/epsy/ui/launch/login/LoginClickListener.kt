/*
 * Starts a login when the button is tapped. It disables the login and forgot-password controls,
 * swaps the form for the loading view, and reads both fields, with null text becoming empty. It
 * then calls LoginViewModel.login on the IO dispatcher, and the result returns through uiState to
 * LoginStateCollector.
 */
package com.misano.epsy.ui.launch.login

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Once onDestroyView has cleared binding, a tap does nothing.
        fragment.binding?.let{binding ->
            val content = binding.loginPage
            content.loginButton.isEnabled = false
            content.loginForgotPassword.isEnabled = false
            content.root.visibility = View.GONE
            binding.viewAccountLoading.root.visibility = View.VISIBLE
            val email = content.loginEmailInput.text?.toString().orEmpty()
            val password = content.loginPasswordInput.text?.toString().orEmpty()
            // Uses the fragment's scope rather than the view's, so the login keeps running if only
            // the view is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                (fragment.loginViewModel as LoginViewModel).login(email, password)
            }
        }

    }
}
