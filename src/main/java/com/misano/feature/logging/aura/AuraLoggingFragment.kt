/*
 * Shows aura logging as Compose content inside a fragment, with a nested navigation graph of two
 * screens that share one view model. The main screen gets save and delete callbacks that go
 * through AuraToastAction, and a close callback that pops the fragment-level back stack. It also
 * gets an edit-notes callback that moves to the notes screen, which closes by popping the nested
 * stack. The logger and toaster come from Koin through FragmentDependencyProvider on first use.
 */
package com.misano.feature.logging.aura

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuraLoggingFragment : Fragment() {
    
    /**
     * Resolved on first read through provider kind 0, which asks Koin for a LogEventNotifier, and
     * later reads reuse that instance.
     */
    val eventLogger by lazy { FragmentDependencyProvider(this, 0)() as LogEventNotifier }
    /**
     * Same pattern with kind 1, which asks Koin for the ToasterInterface.
     */
    val toaster by lazy { FragmentDependencyProvider(this, 1)() as ToasterInterface }

    /**
     * Koin makes the view model with the fragment's saved state, which carries the navigation
     * arguments ("auraEventId", "originZonedDate").
     */
    internal val viewModel: AuraLoggingViewModel by viewModel()

    /**
     * Hosts the aura logging content in a [ComposeView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // when the fragment's view is destroyed rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Kept as a named reference because this means other receivers inside the nested
            // lambdas. The toast actions and onClose need the ComposeView itself.
            val composeView = this
            setContent { 
                EpsyTheme(false) {
                    val navController = rememberNavController()
                    // This NavHost has its own controller, separate from the fragment-level one
                    // found from the ComposeView. onClose pops the outer stack and leaves these
                    // screens entirely, while onEditNotes and the notes close stay within this
                    // graph.
                    NavHost(navController, startDestination = "AuraLoggingView") {
                        composable(route = "AuraLoggingView") {
                            AuraLoggingView(
                                viewModel = viewModel,
                                onEventSaved = AuraToastAction(this@AuraLoggingFragment, composeView, 0),
                                onEventDeleted = AuraToastAction(this@AuraLoggingFragment, composeView, 1),
                                onClose = { composeView.findNavController().popBackStack() },
                                onEditNotes = { navController.navigate("AuraLoggingNotesView") },
                            )
                        }
                        // Only the enter and pop-exit transitions are set, so the notes screen
                        // fades in on opening and fades out on closing. Other transitions keep the
                        // NavHost defaults.
                        composable(
                            route = "AuraLoggingNotesView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            // Receives the same viewModel instance as the main screen, and close
                            // pops only the nested stack, returning to AuraLoggingView.
                            AuraNotesView(viewModel, close = { navController.popBackStack() })
                        }
                    }
                }
            }
        }
    }
}
