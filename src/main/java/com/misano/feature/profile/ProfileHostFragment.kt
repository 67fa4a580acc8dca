/*
 * Hosts the profile and medication navigation graphs inside a Fragment by returning a ComposeView
 * themed with EpsyTheme. The inner Compose NavHost controller drives navigation between those
 * screens. The Fragment's own navigation controller is used only when the inner back stack has
 * nothing to pop. Each destination publishes a ScaffoldViewState through a callback that
 * overwrites one shared state, and the top bar reads that state.
 */
package com.misano.feature.profile

import android.content.Context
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
import com.misano.epsy.core.ui.designsystem.headers.BackNavigationIcon
import com.misano.epsy.core.ui.designsystem.headers.HeaderBar
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.medication.medicationGraph
import io.sentry.compose.SentryModifier.sentryTag

class ProfileHostFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // This ties disposal of the composition to the view-tree lifecycle, which for a
            // fragment's view is its view lifecycle, rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EpsyTheme { ProfileHostBody() }
            }
        }
    }

    /**
     * The profile graph in a scaffold; the top bar shows the title and actions that the graph's
     * destination hands up, and its back icon leaves the graph's screen or the profile.
     */
    @Composable
    private fun ProfileHostBody() {
        val navController = rememberNavController()
        // The default ScaffoldViewState shows until a destination publishes its own.
        val scaffoldState = remember { mutableStateOf(ScaffoldViewState()) }
        Scaffold(
            modifier = Modifier.sentryTag("<anonymous>"),
            topBar = {
                val header = scaffoldState.value
                HeaderBar(
                    title = header.title ?: {},
                    navigationIcon = {
                        BackNavigationIcon {
                            // The inner popBackStack returns false when nothing is left to pop, as
                            // on the start route. In that case the Fragment's controller pops,
                            // which leaves the profile.
                            if (!navController.popBackStack()) findNavController().popBackStack()
                        }
                    },
                    action = header.action,
                    centered = header.centered,
                )
            },
            containerColor = LocalAppColors.current.backgroundColor,
        ) { padding ->
            NavHost(navController, startDestination = "RouteProfile", modifier = Modifier.padding(padding)) {
                // "RouteProfile" must be declared by one of these graphs for the NavHost to build.
                // Both graphs write to the same state, so the header shows whatever the most
                // recent callback set.
                profileGraph(navController) { scaffoldState.value = it }
                medicationGraph(navController) { scaffoldState.value = it }
            }
        }
    }
}
