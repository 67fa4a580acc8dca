/*
 * Shows the medication detail screen inside a ComposeView, wrapped in EpsyTheme with false passed.
 * A Scaffold holds a header with a fixed title composable and a back icon, on the app colours'
 * background. MedicationDetailContent receives a NavController created for this composition, the
 * ComposeView, the fragment and the scaffold's padding.
 */
package com.misano.feature.medication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.headers.BackNavigationIcon
import com.misano.epsy.core.ui.designsystem.headers.HeaderBar
import com.misano.epsy.core.ui.theme.EpsyTheme
import navigation.NavigationCoordinator
import org.koin.android.ext.android.inject

/**
 * Hosts the Compose medication detail screen (add or edit one medication) in the main navigation
 * graph: a header with the screen title and a back icon over the detail NavHost.
 */
class MedicationDetailHostFragment : Fragment() {

    /** The app's toaster; the detail screen's saved and failure messages are shown through it. */
    val navigationCoordinator: Lazy<NavigationCoordinator> = inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // These are named so the lambdas below reach the view and the fragment rather than a
            // composition receiver. The back icon calls composeView.findNavController(), the
            // controller of the graph that hosts this fragment, so popping goes back in that
            // graph.
            val composeView = this
            val hostFragment = this@MedicationDetailHostFragment
            setContent {
                EpsyTheme(false) {
                    // rememberNavController keeps one controller for this composition across
                    // recompositions, separate from the controller that hosts the fragment.
                    val navController = rememberNavController()
                    Scaffold(
                        topBar = {
                            HeaderBar(
                                title = `ComposableSingletons$MedicationDetailHostFragmentKt`.`lambda-1`,
                                navigationIcon = {
                                    BackNavigationIcon { composeView.findNavController().popBackStack() }
                                },
                            )
                        },
                        containerColor = Color(LocalAppColors.LocalAppColorsState.current.backgroundColor.toULong()),
                    ) { paddingValues ->
                        MedicationDetailContent(navController, composeView, hostFragment, paddingValues)
                    }
                }
            }
        }
    }
}
