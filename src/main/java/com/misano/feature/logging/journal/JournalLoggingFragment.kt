/*
 * Hosts the journal entry in a ComposeView with an inner NavHost of three routes, where the entry
 * and notes pages share journalViewModel. Reasons travel both ways through searchViewModel:
 * addReason seeds it with the entry's current reasons before opening the search page, and
 * finishing that page dispatches the selection back as UpdateReasons before returning. Steps
 * inside the flow use the inner navController, while deleting, saving and closing pop the compose
 * view's own controller, which leaves the fragment.
 */
package com.misano.feature.logging.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.JournalReasonsSearchViewModel
import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * The journal and mood entry: the entry itself, its notes page and its reasons search page.
 */
class JournalLoggingFragment : Fragment() {
    val journalViewModel: JournalLoggingViewModel by viewModel()
    /**
     * Resolved under the qualifier named after JournalReasonsSearchViewDelegate, which decides
     * which SearchPageViewModel binding Koin returns here.
     */
    val searchViewModel: JournalReasonsSearchViewModel by viewModel(named<JournalReasonsSearchViewDelegate>())
    private val toaster: ToasterInterface by inject()
    private val eventLogger: LogEventNotifier by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives until the view tree's lifecycle is destroyed, not merely until
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Inside the route lambdas this is rebound to their receivers, so the ComposeView is
            // named here to be passed to callback.
            val view = this
            setContent {
                EpsyTheme(false) {
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = "JournalLoggingView") {
                        composable(route = "JournalLoggingView") {
                            JournalLoggingView(journalViewModel, callback(view, navController))
                        }
                        composable(
                            route = "JournalNotesView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            JournalNotesView(journalViewModel, close = { navController.popBackStack() })
                        }
                        composable(
                            route = "JournalReasonsView",
                            enterTransition = fadeInTransition,
                            popExitTransition = fadeOutTransition,
                        ) {
                            JournalReasonsPage(searchViewModel) {
                                // Copying the selection into a new ArrayList gives the dispatched
                                // event its own list, apart from the one the search view model
                                // holds.
                                journalViewModel.dispatch(UpdateReasons(ArrayList(searchViewModel.getSelected())))
                                navController.popBackStack()
                            }
                        }
                    }
                }
            }
        }

    private fun callback(view: ComposeView, navController: NavHostController) = object : JournalLoggingCallback {
        override fun editNotes() {
            navController.navigate("JournalNotesView")
        }

        override fun addReason() {
            // Without this seeding the search page would open with whatever selection it last held
            // instead of the entry's current reasons.
            searchViewModel.updateSelected(journalViewModel.state.value.selectedReasons.toList())
            navController.navigate("JournalReasonsView")
        }

        // The view model has been told to delete or save before these run; the toast needs a live
        // context, tracking and leaving run either way.
        override fun deleteEvent() {
            if (isAdded) view.context?.let { toaster.popToast(it, ToasterType.CONFIRM_DELETE) }
            // The view's controller belongs to the app's navigation, so this pops the fragment
            // itself; navController would only step back within this composition.
            view.findNavController().popBackStack()
        }

        override fun onEventSaved() {
            if (isAdded) view.context?.let { toaster.popToast(it, ToasterType.JOURNAL) }
            // Logging happens only for a save, not for a delete or a close.
            eventLogger.onEventLogged()
            view.findNavController().popBackStack()
        }

        override fun close() {
            view.findNavController().popBackStack()
        }
    }
}
