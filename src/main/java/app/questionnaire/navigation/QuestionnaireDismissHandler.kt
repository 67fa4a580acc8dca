/*
 * Closes the questionnaire screen. Kind 0 shows the questionnaire toaster and any other kind shows
 * the generic error string, both through the fragment's lazily resolved NavigationCoordinator.
 * Either way the navigation back stack is then popped.
 */
package app.questionnaire.navigation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import com.misano.epsy.R
import navigation.NavigationCoordinator
import toast.SeizureToaster
import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import com.misano.library.toaster.ToasterType

class QuestionnaireDismissHandler(
    val kind: Int,
    val view: ComposeView,
    val fragment: QuestionnaireLoggingFragment
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // When the view has no context the toast is skipped, but the pop below still runs.
            view.context?.let { context ->
                val navigationCoordinator =
                    (fragment.navigationCoordinatorLazy as Lazy<*>).value as NavigationCoordinator
                (navigationCoordinator as SeizureToaster).showToaster(
                    context,
                    ToasterType.QUESTIONNAIRE
                )
            }
            // The pop comes after the toast request, so the message is issued from the screen
            // being left.
            Navigation.findNavController(view).popBackStack()
            Unit
        }
        else -> {
            view.context?.let { context ->
                val navigationCoordinator =
                    (fragment.navigationCoordinatorLazy as Lazy<*>).value as NavigationCoordinator
                // The generic error text is read from the fragment's resources.
                val message = fragment.getString(R.string.error_generic)
                (navigationCoordinator as SeizureToaster).showMessage(
                    context,
                    message
                )
            }
            Navigation.findNavController(view).popBackStack()
            Unit
        }
    }
}
