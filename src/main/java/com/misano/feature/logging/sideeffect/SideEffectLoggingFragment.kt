/*
 * Hosts the side-effect logging screens in a ComposeView inside a fragment, using a nested
 * navigation graph with three routes: the log form, a notes editor and a side-effect search page.
 * The form and the notes page share one logging view model, so notes edited on the second screen
 * show up on the first. The search view model feeds picked side effects back to the form through a
 * SideEffectsAddedChange. Two navigation controllers are involved: the inner Compose controller
 * moves between the three routes, while the fragment's own controller, found through the view,
 * leaves the whole screen on save, close or delete.
 */
package com.misano.feature.logging.sideeffect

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
import com.misano.feature.logging.SideEffectSearchViewModel
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SideEffectLoggingFragment : Fragment() {

    /**
     * Koin resolves the search view model by the side-effect search delegate's qualifier, which
     * must match the name it was registered under.
     */
    private val viewModel: SideEffectLoggingViewModel by viewModel()

    private val sideEffectsViewModel: SideEffectSearchViewModel by viewModel(named<SideEffectSearchViewDelegate>())

    /**
     * Resolved from Koin on first use, under a lock, and then kept for the fragment's lifetime.
     * The save callback tells it that an event was logged.
     */
    private val medicationsDependency: LogEventNotifier by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LogEventNotifier>()
    }

    /**
     * Also resolved lazily on first use. It shows the toasts for a saved side effect and for a
     * deletion.
     */
    private val analyticsDependency: ToasterInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ToasterInterface>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches from the window, so it follows the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // Kept so the callbacks can reach the fragment's NavController and context through the
            // view. Inside the nested composable lambdas, this no longer refers to the
            // ComposeView.
            val composeView = this
            setContent {
                EpsyTheme(false) {
                    // This inner controller handles only the three Compose routes. Being
                    // remembered, it survives recomposition.
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = "SideEffectLoggingView") {
                        composable(route = "SideEffectLoggingView") {
                            // On save, the toast is shown first, then the notifier is told, then
                            // the fragment's back stack is popped to leave the screen. Adding side
                            // effects first clears the search selection, so each visit to the
                            // search page starts with nothing picked.
                            SideEffectLoggingView(
                                viewModel = viewModel,
                                onEventSaved = {
                                    composeView.context?.let { analyticsDependency.popToast(it, ToasterType.SIDE_EFFECT) }
                                    medicationsDependency.onEventLogged()
                                    composeView.findNavController().popBackStack()
                                },
                                onClose = { composeView.findNavController().popBackStack() },
                                onEditNotes = { navController.navigate("SideEffectNotesView") },
                                onDelete = {
                                    if (isAdded) {
                                        // The delete toast is shown only while the fragment is
                                        // still attached. The pop that follows runs either way.
                                        composeView.context?.let { analyticsDependency.popToast(it, ToasterType.CONFIRM_DELETE) }
                                    }
                                    composeView.findNavController().popBackStack()
                                },
                                onAddSideEffect = {
                                    sideEffectsViewModel.updateSelected(emptyList())
                                    navController.navigate("SideEffectSearchPageView")
                                },
                            )
                        }
                        // The notes route fades in on entry and fades out when popped. It edits
                        // notes through the same view model as the form.
                        composable(
                            route = "SideEffectNotesView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            // close pops only the inner controller, which returns to the form
                            // without leaving the fragment.
                            SideEffectNotesView(viewModel, close = { navController.popBackStack() })
                        }
                        composable(
                            route = "SideEffectSearchPageView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            // Picked side effects go to the logging view model before popping
                            // back, so the form shows them when it resumes. onBack returns without
                            // adding anything.
                            SideEffectsSearchPageView(
                                searchViewModel = sideEffectsViewModel,
                                onSideEffectsAdded = { added ->
                                    viewModel.handleAction(SideEffectsAddedChange(added))
                                    navController.popBackStack()
                                },
                                onBack = { navController.popBackStack() },
                            )
                        }
                    }
                }
            }
        }
    }
}
