/*
 * Shows the forgot-login screen, where an email field drives the isEmailValid flag in
 * ForgotLoginViewModel. The reset button is enabled only while that flag is true. onCreateView
 * inflates the layout, checks that each required child view exists and binds it. It then wires the
 * text listener, the click handler and a collector on isEmailValid, in that order. The binding is
 * held only between onCreateView and onDestroyView, and the collector reads it through the field
 * so it stops touching views once the field is cleared.
 */
package com.misano.epsy.ui.launch.forgotlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.databinding.FragmentForgotLoginBinding
import android.util.Patterns
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import helpers.SeizureNameUiHelper

class ForgotLoginFragment :
    BaseFragment() {
    val viewModel by viewModel<ForgotLoginViewModel>()
    private var binding: FragmentForgotLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_forgot_login, container, false)

        // Looks up the required child views; the id of the first missing one is reported
        var id = R.id.forgot_login_button
        val resetButton = ViewBindings.findChildViewById(view, id) as Button?
        if (resetButton != null) {
            id = R.id.forgot_login_email
            val emailEditText = ViewBindings.findChildViewById(view, id) as TextInputEditText?
            if (emailEditText != null) {
                id = R.id.fragment_forgot_login_back
                if ((ViewBindings.findChildViewById(view, id) as ImageView?) != null) {
                    id = R.id.fragment_forgot_login_email_container
                    if ((ViewBindings.findChildViewById(view, id) as TextInputLayout?) != null) {
                        id = R.id.fragment_forgot_login_subtitle
                        if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                            id = R.id.fragment_forgot_login_title
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                val binding = FragmentForgotLoginBinding.bind(view)
                                this.binding = binding

                                // Every edit rewrites isEmailValid with whether the whole text
                                // matches Patterns.EMAIL_ADDRESS, for example "name@" gives false.
                                // The collector below turns that value into the button's enabled
                                // state.
                                emailEditText.doAfterTextChanged { editable ->
                                    val email = editable.toString()
                                    (viewModel as ForgotLoginViewModel).isEmailValid.value =
                                        Patterns.EMAIL_ADDRESS.matcher(
                                            email
                                        ).matches()
                                }

                                // The same listener class is used with 1 and the confirmation
                                // screen's binding for that screen's resend link.
                                resetButton.setOnClickListener(
                                    ForgotLoginClickListener(
                                        binding,
                                        this,
                                        0
                                    )
                                )

                                // The collector runs in the view's lifecycleScope, so it is
                                // cancelled when the view is destroyed.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    (viewModel as ForgotLoginViewModel).isEmailValid.collect { value ->
                                        val binding = this@ForgotLoginFragment.binding ?: return@collect
                                        // If the binding has already been cleared, the value is
                                        // skipped rather than written to a destroyed view.
                                        binding.forgotLoginButton.isEnabled = value
                                    }
                                }

                                return binding.root.apply(SeizureNameUiHelper::applyInsets)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id then holds that view's id, and
        // getResourceName turns it into the name shown in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment may live on,
        // and makes the collector's null check skip later values.
        this.binding = null
    }
}
