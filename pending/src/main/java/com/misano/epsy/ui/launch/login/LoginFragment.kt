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
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import ui.click.ClickHandler
import com.misano.epsy.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.internal.s_2
import com.singular.sdk.internal.InstallReferrer.b_2
import databinding.FragmentLoginBinding
import factories.ViewModelFactory
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch

open class LoginFragment: BaseFragment() {

    /**
     * Provider kind 0 resolves a RestrictedMainViewModel for this fragment on first use.
     */
    val mainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginViewModelProvider(this, 0))

    /**
     * Provider kind 1 gives this fragment to the factory. NONE mode takes no lock, so the first
     * access must not race with another thread.
     */
    val loginViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(28, this, LoginViewModelProvider(this, 1)))

    /**
     * Set only between onCreateView and onDestroyView. It is null outside that span, so later
     * readers must guard for null.
     */
    var binding: FragmentLoginBinding? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(2131558793, container, false)

        // Bind the views of the layout, failing on any missing child
        val contentView = ViewBindings.findChildViewById<View>(view, 2131362974)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362974))
        ViewBindings.findChildViewById<ImageView>(contentView, 2131362964)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362964))
        val loginButton = ViewBindings.findChildViewById<Button>(contentView, 2131362965)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362965))
        ViewBindings.findChildViewById<TextInputLayout>(contentView, 2131362966)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362966))
        val emailInput = ViewBindings.findChildViewById<TextInputEditText>(contentView, 2131362967)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362967))
        val forgotPasswordLink = ViewBindings.findChildViewById<TextView>(contentView, 2131362968)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362968))
        val contentLayout = contentView as ConstraintLayout
        ViewBindings.findChildViewById<TextInputLayout>(contentView, 2131362970)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362970))
        val passwordInput = ViewBindings.findChildViewById<TextInputEditText>(contentView, 2131362971)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362971))
        ViewBindings.findChildViewById<TextView>(contentView, 2131362972)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(2131362972))
        // contentLayout fills both the first and the fifth slot of this holder.
        val content = s_2(contentLayout, loginButton, emailInput, forgotPasswordLink, contentLayout, passwordInput)
        val headerView = ViewBindings.findChildViewById<View>(view, 2131363629)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363629))
        val header = b_2.b(headerView)

        // Must be assigned before the !! reads below.
        binding = FragmentLoginBinding(view as ConstraintLayout, content, header)

        (header.d as TextView).text = this.getString(R.string.login_welcome_title)

        // Listeners and watchers hold the fragment, not the views. They read binding when they
        // fire, so they see null after the view is destroyed.
        loginButton.setOnClickListener(LoginClickListener(this))
        forgotPasswordLink.setOnClickListener(ClickHandler(this,8))
        emailInput.addTextChangedListener(LoginTextWatcher(this,0))
        passwordInput.addTextChangedListener(LoginTextWatcher(this, 1))



        // Observe the login state while started
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts when it
            // returns, so views are not updated while stopped.
            this@LoginFragment.repeatOnLifecycle(Lifecycle.State.STARTED){
                (loginViewModel as LoginViewModel).uiState.collect(LoginStateCollector(this@LoginFragment))
            }
        }

        SeizureNameUiHelper.applyInsets((binding!!.content as s_2).e as ConstraintLayout)

        return binding!!.root as ConstraintLayout
    }

    /**
     * Dropping the references keeps the destroyed view hierarchy from being retained while the
     * fragment lives on.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
