/*
 * Hosts the remediation flow as Compose content inside a fragment: the view builds a ComposeView
 * wrapped in the app theme, creates a navigation controller and lays out a scaffold with a top
 * bar. The body runs inside a Koin scope built from remediationScopeDefinition. It passes the nav
 * controller, the scaffold padding, the fragment, the view and a shared back-arrow flag to
 * RemediationScreenContent, which shows the steps.
 */
package com.misano.feature.ageverification.remediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.headers.BackNavigationIcon
import com.misano.epsy.core.ui.theme.EpsyTheme
import org.koin.compose.scope.KoinScope

class CoppaRemediationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's
            // own, so it is disposed when the view is destroyed and built again with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeScreen {
                    val navController = rememberNavController()
                    RemediationNavGraph(navController)
                }
            }
        }
    }

    /**
     * The remediation screens under a top bar whose back arrow shows while the state holder the
     * steps share holds true; the steps resolve their store and view models in the remediation
     * scope.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ComposeView.RemediationNavGraph(navController: NavHostController) {
        // Starts false, so no arrow shows until a step sets it; the same state object is handed
        // down so the steps can toggle it.
        val showBackArrow = remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                val colors = LocalAppColors.LocalAppColorsState.current
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        if (showBackArrow.value) {
                            // Keyed on the fragment, so the lambda is rebuilt only if the fragment
                            // instance changes; a tap goes to the activity's back handling.
                            val onBack = remember(this@CoppaRemediationFragment) { { requireActivity().onBackPressed() } }
                            BackNavigationIcon(onBack)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color(colors.getContainerColor().toULong()),
                        navigationIconContentColor = Color(colors.getContentColor().toULong()),
                        titleContentColor = Color(colors.getContentColor().toULong()),
                    ),
                )
            },
        ) { padding ->
            KoinScope(scopeDefinition = remediationScopeDefinition) {
                RemediationScreenContent(navController, padding, this@CoppaRemediationFragment, this@RemediationNavGraph, showBackArrow)
            }
        }
    }
}

/** The app's theme around the remediation screens. */
@Composable
internal fun ComposeScreen(content: @Composable () -> Unit) = EpsyTheme(content = content)
