package com.misano.feature.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.headers.BackNavigationIcon
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.core.preferences.AgeVerificationStore
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.compose.scope.KoinScope
import theme.ThemeLocals

class SignupFragment : Fragment() {

    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    internal val shouldResumeSignupUseCase: ShouldResumeSignupUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }
    internal val preferences: AgeVerificationStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SignupUiEvent; otherwise this throws IllegalArgumentException at
        // attach time rather than failing later.
        require(context is SignupUiEvent)
    }

    @OptIn(ExperimentalMaterial3Api::class)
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
            val navController = rememberNavController()
            // Starts true; the top bar shows its back button while it holds true.
            val visible = remember { mutableStateOf(true) }
            EpsyTheme {
                // The top bar and the route content share the same visible state; only the route
                // content also gets the navController.
                Scaffold(
                    topBar = {
                        // The palette is read three times: background for the bar, content colour
                        // for the back icon and the title.
                        val colors = LocalAppColors.LocalAppColorsState.current
                        TopAppBar(
                            title = emptySignupContent,
                            navigationIcon = {
                                // While visible holds false, no back button is shown.
                                if (visible.value) {
                                    val onBack = remember(this) { SignupActivityCallbacks(this) }
                                    BackNavigationIcon(onBack)
                                }
                            },
                            colors = TopAppBarDefaults.topAppBarColors(
                                containerColor = Color(colors.backgroundColor().toULong()),
                                navigationIconContentColor = Color(colors.contentColor().toULong()),
                                titleContentColor = Color(colors.contentColor().toULong()),
                            ),
                        )
                    },
                    containerColor = ThemeLocals.LocalAppColors.current.background,
                ) { padding ->
                    // The signup scope holds the state holder and view models the steps share.
                    KoinScope(scopeDefinition = signupScopeDefinition) {
                        SignupRouteContent(this, navController, padding, visible)
                    }
                }
            }
        }
        return composable
    }

}
