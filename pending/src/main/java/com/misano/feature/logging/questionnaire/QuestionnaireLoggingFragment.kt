/*
 * Shows a questionnaire flow in a Compose view whose navigation graph follows the view model's
 * state. Two optional string arguments pick the form the graph starts on. The current state is
 * turned into two flags. Effects keyed on those flags run a check for an existing task once
 * details load, and switch to a loading screen that clears the back stack whenever a load begins.
 * Screens call back into the view model to show a submitted form or to exit.
 */
package com.misano.feature.logging.questionnaire

import app.questionnaire.navigation.QuestionnaireLazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionnaireLoggingFragment : Fragment() {

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    private val viewModel by viewModel<QuestionnaireLoggingViewModel>()

    /**
     * This is read once, on first use, from the fragment arguments, and is null when the key is
     * absent; requireArguments throws if the fragment has no arguments at all.
     */
    private val questionnaireTypeArg: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getString(RouterUseCase.QUESTIONNAIRE_TYPE_KEY)
    }

    private val questionnaireIdArg: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getString(RouterUseCase.QUESTIONNAIRE_ID_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle ties the composition to the fragment's view,
            // not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                QuestionnaireContent()
            }
        }
    }

    @Composable
    private fun QuestionnaireContent() {
        val state by viewModel.state.collectAsState()
        val navController = rememberNavController()

        // This is true only while the state is DetailsLoaded, and it keys the first effect below.
        val areDetailsLoaded by rememberUpdatedState(newValue = state is QuestionnaireViewModelState.DetailsLoaded)
        // This is true for Initializing and both loading states, so it is already true on first
        // composition.
        val shouldDisplayLoadingScreen by rememberUpdatedState(
            newValue = when (state) {
                QuestionnaireViewModelState.Initializing -> true
                is QuestionnaireViewModelState.LoadingQuestionnaire -> true
                is QuestionnaireViewModelState.LoadingQuestionnaireTypes -> true
                else -> false
            }
        )
        QuestionnaireLazy(completionsUseCase = viewModel.completionsUseCase) {
            // The target is the controller remembered above, which stays the same instance across
            // recompositions.
            Crossfade(
                targetState = navController,
                animationSpec = tween(500),
                label = "QuestionnaireFragmentCrossfade"
            ) { controller ->
                NavHost(
                    navController = controller,
                    startDestination = FormDestination(
                        questionnaireType = questionnaireTypeArg,
                        questionnaireId = questionnaireIdArg,
                        customFilePath = null
                    ).getPath()
                ) {
                    notificationsCard(navController = controller)
                    formEmpty()
                    form(controller, viewModel.questionnaireInitializationDelegate)
                    formEditing(controller, viewModel.questionnaireInitializationDelegate)
                    formSubmission(controller)
                    activitySuccess(
                        onViewSubmittedQuestionnaire = viewModel::navigateToSubmittedQuestionnaireForm,
                        onClose = viewModel::exitActivity
                    )
                }
            }
            // The effect restarts only when the flag changes. For example, going from Initializing
            // to DetailsLoaded flips it to true and calls checkForExistingTask once, while staying
            // in DetailsLoaded does not call it again.
            LaunchedEffect(areDetailsLoaded) {
                if (!areDetailsLoaded) {
                    return@LaunchedEffect
                }
                viewModel.checkForExistingTask()
            }
            // Popping up to the graph id with inclusive set clears the whole back stack, so Back
            // from the loading screen cannot reach an earlier form. It fires on the first frame
            // and again each time the state re-enters a loading state.
            LaunchedEffect(shouldDisplayLoadingScreen) {
                if (!shouldDisplayLoadingScreen) {
                    return@LaunchedEffect
                }
                navController.navigate(Destination.formLoading.getPath()) {
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            }
        }
    }
}
