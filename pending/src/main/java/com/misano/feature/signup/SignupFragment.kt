package com.misano.feature.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.misano.core.preferences.AgeVerificationStore
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class SignupFragment : Fragment() {

    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    private val shouldResumeSignupUseCase: ShouldResumeSignupUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    private val preferences: AgeVerificationStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SignupUiEvent; otherwise this throws IllegalArgumentException at
        // attach time rather than failing later.
        require(context is SignupUiEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val composable = ComposeView(ctx)
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached from the window.
        composable.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composable.setContent {
            ComposeScreenContent(target = this)
        }
        return composable
    }

}
