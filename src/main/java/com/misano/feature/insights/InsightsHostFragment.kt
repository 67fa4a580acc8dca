/*
 * Hosts the insights navigation graph inside a Compose scaffold whose top bar is set by the
 * current destination. onCreateView builds a ComposeView, ties its disposal to the view tree
 * lifecycle, and wraps InsightsScreenContent in EpsyTheme. The graph runs on its own remembered
 * controller, while profile and logging navigation go through this fragment's controller. The
 * coordinator and view model are supplied through Koin delegates.
 */
package com.misano.feature.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.symptoms.LocalAppColors
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.headers.AvatarNavigationIcon
import com.misano.epsy.core.ui.designsystem.headers.HeaderBar
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag
import navigation.NavigationCoordinator
import com.misano.feature.insights.insights.ui.InsightsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsightsHostFragment() : Fragment() {
    /**
     * Resolved from Koin lazily on first access, not at construction.
     */
    private val presenter: NavigationCoordinator by inject()

    /**
     * Koin's viewModel delegate scopes the instance to this fragment's ViewModelStore, so it
     * outlives configuration changes of the fragment.
     */
    internal val viewModel: InsightsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached from its window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { EpsyTheme { InsightsScreenContent() } }
        return view
    }

    /**
     * The insights graph in a scaffold: the top bar shows what the graph's destination hands up
     * through updateScaffoldViewState. The graph's logging links navigate with this fragment's
     * controller (main_nav, whose global actions they name), not the graph's own.
     */
    @Composable
    private fun InsightsScreenContent() {
        val navController = rememberNavController()
        // Holds the default ScaffoldViewState until a destination replaces it through the callback
        // passed to insightsGraph. Because the top bar reads value, each replacement recomposes
        // the bar.
        val scaffoldState = remember { mutableStateOf(ScaffoldViewState()) }
        // A null title renders nothing. A null navigationIcon falls back to the avatar, which
        // opens profileFragment with the fragment's controller.
        Scaffold(
            modifier = Modifier.sentryTag("<anonymous>"),
            topBar = {
                val header = scaffoldState.value
                HeaderBar(
                    title = header.title ?: {},
                    navigationIcon = header.navigationIcon
                        ?: { AvatarNavigationIcon { findNavController().navigate(R.id.profileFragment) } },
                    action = header.action,
                    centered = header.centered,
                )
            },
            containerColor = LocalAppColors.current.backgroundColor,
        ) { padding ->
            NavHost(navController, startDestination = "RouteInsights", modifier = Modifier.padding(padding)) {
                // The last lambda fetches the fragment's controller each time it is called, rather
                // than capturing one when the graph is built.
                insightsGraph(navController, { scaffoldState.value = it }, { findNavController() })
            }
        }
    }
}
