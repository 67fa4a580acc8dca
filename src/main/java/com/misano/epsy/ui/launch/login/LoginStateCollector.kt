/*
 * Applies each LoginState to the login view, enabling the button only when both format flags are
 * true and acting once on a non-null sign-in result. On success it starts a full sync on the main
 * view model and opens MainActivity with should_show_sync set and a scene transition. On failure
 * it restores the form, re-enables the controls and shows an error toast. Nothing happens while
 * binding is null.
 */
package com.misano.epsy.ui.launch.login

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import toast.SeizureToaster
import timber.log.Timber

class LoginStateCollector(private val fragment: LoginFragment) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        fragment.binding?.let {
            val content = it.loginPage
            val loginButton = content.loginButton
            // For example, a valid email with a five-character password gives true && false, so
            // the button stays disabled.
            loginButton.isEnabled = value.validEmailFormat && value.validPasswordFormat
            // Null means no result yet, so only the button state changes. A result is handled
            // once: cleared, so a later state (a field's format, the screen starting again) does
            // not show it again.
            value.signInSucceeded?.let { succeeded ->
                (fragment.loginViewModel as LoginViewModel).uiState.update { state -> state.copy(signInSucceeded = null) }
                if(succeeded) {
                    (fragment.mainViewModel as RestrictedMainViewModel).performFullSync()
                    Timber.i("launching main activity")
                    // The Intent is built with the application context, while the transition
                    // options still use the fragment's activity.
                    val intent = Intent(fragment.requireContext().applicationContext, MainActivity::class.java).apply {

                        putExtra("should_show_sync", true)
                    }

                    fragment.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
                    )
                }
                else {
                    // Undoes what LoginClickListener did before the request: controls enabled,
                    // loading view hidden and form shown.
                    content.loginForgotPassword.isEnabled = true
                    // Enabled unconditionally here, but clearing the result above triggers another
                    // emission that sets the button from the format flags again.
                    loginButton.isEnabled = true
                    it.viewAccountLoading.root.visibility = View.GONE
                    content.root.visibility = View.VISIBLE
                    SeizureToaster.getInstance().show(fragment.requireContext().applicationContext,
                        fragment.getString(R.string.error_invalid_authentication))
                }
            }
        }

    }
}
