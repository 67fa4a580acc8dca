/*
 * Shows the signup password step and reports account creation progress on it. onCreateView binds
 * the views, throwing with the first missing id, and wires a live length check, focus and editor
 * listeners, the next button and a "Terms" result listener. The next button's StepClickListener
 * stores the password in the activity-scoped view model and opens the terms dialog over a loading
 * overlay. onViewCreated collects the view model's account state while the view is started:
 * COMPLETE hands off to the activity, and ERROR re-enables the next button and hides the overlay.
 * The binding field is set in onCreateView and cleared in onDestroyView, and code that runs
 * outside that span skips or fails.
 */
package com.misano.epsy.ui.launch.createaccount

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.infrastructure.auth.AccountCreationState
import androidx.core.widget.doAfterTextChanged
import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding
import com.misano.epsy.databinding.ViewAccountLoadingBinding
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel
import com.misano.feature.signup.SignupActivityInterface
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import helpers.SeizureNameUiHelper

class CreateAccountPasswordFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance and
     * sees the password written by StepClickListener.
     */
    val viewModel: CreateAccountSharedViewModel by activityViewModels()

    /**
     * Resolved from Koin once, on first access, and typed as Any?, so readers cast value to
     * AnalyticsTracker.
     */
    val analytics: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }

    /**
     * Non-null only between onCreateView and onDestroyView; StepClickListener and the state
     * collector read it through this field.
     */
    var binding: FragmentCreateAccountPasswordBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with IllegalArgumentException if the host does not implement
        // SignupActivityInterface; later casts of requireActivity rely on this.
        require(context is SignupActivityInterface)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_create_account_password, container, false)
        // Bind the required views; the id of the first missing one is reported below
        var id = R.id.constraintLayout
        val layout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.constraintLayout)
        if (layout != null) {
            id = R.id.fragment_forgot_login_back
            val image: ImageView? = ViewBindings.findChildViewById(view, R.id.fragment_forgot_login_back)
            if (image != null) {
                id = R.id.next_button
                val button: Button? = ViewBindings.findChildViewById(view, R.id.next_button)
                if (button != null) {
                    id = R.id.password
                    val passwordInputLayout: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.password)
                    if (passwordInputLayout != null) {
                        id = R.id.password_input
                        val passwordInput: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.password_input)
                        if (passwordInput != null) {
                            id = R.id.subtitle
                            val title: TextView? = ViewBindings.findChildViewById(view, R.id.subtitle)
                            if (title != null) {
                                id = R.id.title
                                val subtitle: TextView? = ViewBindings.findChildViewById(view, R.id.title)
                                if (subtitle != null) {
                                    id = R.id.view_account_loading
                                    val termsView: View? = ViewBindings.findChildViewById(view, R.id.view_account_loading)
                                    if (termsView != null) {
                                        val termsHolder = ViewAccountLoadingBinding.bind(termsView)
                                        // The arguments follow the binding's constructor order,
                                        // and the local named subtitle holds the R.id.title view
                                        // while title holds the R.id.subtitle view.
                                        val binding = FragmentCreateAccountPasswordBinding(
                                            view as ConstraintLayout,
                                            layout,
                                            image,
                                            button,
                                            passwordInputLayout,
                                            passwordInput,
                                            subtitle,
                                            title,
                                            termsHolder
                                        )
                                        this.binding = binding

                                        // Taps on the loading overlay are taken and do nothing, so
                                        // they do not reach the form under it.
                                        termsHolder.root.setOnClickListener { }
                                        // The overlay caption shows the terms text while the terms
                                        // dialog is open over it.
                                        val text = getString(R.string.CreateAccount_Terms)
                                        termsHolder.loadingCaption.text = text

                                        // With 7 characters the next button stays disabled, and
                                        // with 8 it is enabled; an error set by validatePassword
                                        // is cleared only once the length reaches 8.
                                        passwordInput.doAfterTextChanged { editable ->
                                            val enabled = editable.toString().length >= 8
                                            binding.nextButton.isEnabled = enabled
                                            binding.password.apply {
                                                if (isErrorEnabled && enabled) {
                                                    isErrorEnabled = false
                                                }
                                            }
                                        }

                                        passwordInput.onFocusChangeListener = PasswordFocusListener(this, binding)
                                        passwordInput.setOnEditorActionListener(PasswordEditorActionListener(this, binding))

                                        // StepClickListener's when has only an else branch, so the
                                        // 1 does not change what a click does.
                                        button.setOnClickListener(StepClickListener(1, this, binding))

                                        // The terms dialog is shown on this same
                                        // childFragmentManager, and tying the listener to
                                        // viewLifecycleOwner removes it when the view is
                                        // destroyed.
                                        childFragmentManager
                                            .setFragmentResultListener(
                                                "Terms",
                                                viewLifecycleOwner,
                                                MinorStatusResultListener(this, binding)
                                            )

                                        // Insets go to the inner constraintLayout, not the root
                                        // view.
                                        SeizureNameUiHelper.applyInsets(this.binding!!.constraintLayout)
                                        return this.binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is the last one tried, so this names the first view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, after which the state collector skips emissions and a click
        // that reads binding!! would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (analytics.value as AnalyticsTracker).track(FlowAnalyticsEvent(RegistrationStep.PASSWORD), null)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it is started
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountState.collect { state ->
                    val binding = binding ?: return@collect
                    when (state) {
                        // NOT_STARTED and PROCESSING leave the screen unchanged.
                        AccountCreationState.NOT_STARTED, AccountCreationState.PROCESSING -> {}
                        AccountCreationState.COMPLETE -> {
                            (requireActivity() as SignupActivityInterface).onAccountCreated()
                        }
                        AccountCreationState.ERROR -> {
                            // Re-enabling the button and hiding the overlay let the user submit
                            // again after a failure.
                            binding.nextButton.run { isEnabled = true }
                            val current = this@CreateAccountPasswordFragment.binding!!
                            current.viewAccountLoading.viewAccountLoading
                                .run { AnimationFactory.fadeOut(this) }
                        }
                    }
                }
            }
        }

    }

    /**
     * This only sets the error; for example, an empty field has length 0 and gets the error.
     * Clearing happens in the text watcher once the length reaches 8.
     */
    fun validatePassword(binding: FragmentCreateAccountPasswordBinding) {
        val textLength = binding.passwordInput.text.toString().length

        if (textLength < 8) {
            val passwordInputLayout = binding.password
            passwordInputLayout.isErrorEnabled = true
            passwordInputLayout.error = getString(R.string.CreateAccount_TooShort)
        }
    }

}
