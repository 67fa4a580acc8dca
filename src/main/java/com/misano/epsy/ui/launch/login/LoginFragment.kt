/*
 * Builds the login screen and wires its helpers. The button gets a LoginClickListener, and each
 * text field gets a LoginTextWatcher that writes format flags into LoginViewModel.uiState. A
 * LoginStateCollector applies that state while the view is started. The binding lives from
 * onCreateView until onDestroyView clears it, and the listener and collector both check it before
 * touching views.
 */
package com.misano.epsy.ui.launch.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.misano.epsy.ui.fragment.BaseFragment
import androidx.navigation.Navigation
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.misano.epsy.databinding.FragmentLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch

open class LoginFragment: BaseFragment() {

    /**
     * The provider with kind 0 returns the RestrictedMainViewModel from Koin, typed Any?, so
     * callers cast it. SYNCHRONIZED makes the first resolution happen once even under concurrent
     * reads.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginViewModelProvider(this, 0))

    /**
     * Koin view model shared with the click listener, the text watchers and the state collector
     * through this property.
     */
    val loginViewModel by viewModel<LoginViewModel>()

    var binding: FragmentLoginBinding? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_login, container, false)

        // Bind the views of the layout, failing on any missing child
        val fragmentBinding = FragmentLoginBinding.bind(view)
        val loginButton = fragmentBinding.loginPage.loginButton
        val emailInput = fragmentBinding.loginPage.loginEmailInput
        val forgotPasswordLink = fragmentBinding.loginPage.loginForgotPassword
        val passwordInput = fragmentBinding.loginPage.loginPasswordInput
        val header = fragmentBinding.viewAccountLoading

        binding = fragmentBinding

        header.loadingCaption.text = this.getString(R.string.login_welcome_title)

        loginButton.setOnClickListener(LoginClickListener(this))
        forgotPasswordLink.setOnClickListener {
            // Navigate along the action from the activity's nav host
            NavigationAssistant.navigate(
                Navigation.findNavController(requireActivity(), R.id.container),
                R.id.action_show_password_reset,
                null
            )
        }
        // Kind 0 checks the email and kind 1 the password, and each watcher updates only its own
        // flag.
        emailInput.addTextChangedListener(LoginTextWatcher(this,0))
        passwordInput.addTextChangedListener(LoginTextWatcher(this, 1))



        // Observe the login state while started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, and each restart gets
            // the current uiState at once. This is why the collector clears a sign-in result after
            // handling it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                (loginViewModel as LoginViewModel).uiState.collect(LoginStateCollector(this@LoginFragment))
            }
        }

        // binding was assigned just above, so the !! here does not fail.
        SeizureNameUiHelper.applyInsets(binding!!.loginPage.loginPage)

        return binding!!.root as ConstraintLayout
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the listener and collector, which read binding through ?.let, stop touching
        // views after the view is gone.
        binding = null
    }

}
