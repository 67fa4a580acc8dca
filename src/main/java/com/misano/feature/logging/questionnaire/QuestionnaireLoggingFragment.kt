package com.misano.feature.logging.questionnaire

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
import app.di3.QuestionnaireSettings
import app.questionnaire.navigation.QuestionnaireDismissHandler
import app.questionnaire.navigation.QuestionnaireNavigationHandler
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.questionnaire.ui.QuestionnaireScreen
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import navigation.NavigationCoordinator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fills a questionnaire (the argument questionnaireId, when given, opens a submitted one to edit).
 * Hosts QuestionnaireScreen under the route "QuestionnaireView": after a submit it shows the
 * questionnaire toaster and leaves (QuestionnaireDismissHandler 0), after a failed load the
 * generic error (QuestionnaireDismissHandler 1); a share (QuestionnaireNavigationHandler) shows the
 * questionnaire toaster, hands the text to the chooser and leaves.
 */
class QuestionnaireLoggingFragment : Fragment() {
    private val viewModel: QuestionnaireViewModel by viewModel()
    val navigationCoordinatorLazy: Lazy<NavigationCoordinator> = inject()
    val questionnaireSettingsLazy: Lazy<QuestionnaireSettings> = inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val view = this
            setContent {
                EpsyTheme(false) {
                    NavHost(rememberNavController(), startDestination = "QuestionnaireView") {
                        composable("QuestionnaireView") {
                            QuestionnaireScreen(
                                viewModel = viewModel,
                                onBack = { view.findNavController().popBackStack() },
                                onSubmitted = { QuestionnaireDismissHandler(0, view, this@QuestionnaireLoggingFragment).invoke() },
                                onShare = { shareText -> QuestionnaireNavigationHandler(view, this@QuestionnaireLoggingFragment).invoke(shareText) },
                                onError = { QuestionnaireDismissHandler(1, view, this@QuestionnaireLoggingFragment).invoke() },
                            )
                        }
                    }
                }
            }
        }
    }
}
