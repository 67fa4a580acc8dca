/*
 * Shares the questionnaire result. It shows the questionnaire toaster, opens the system share
 * chooser with the given text, and then pops the back stack.
 */
package app.questionnaire.navigation

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation
import app.di3.QuestionnaireSettings
import navigation.NavigationCoordinator
import toast.SeizureToaster
import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import com.misano.library.toaster.ToasterType

/**
 * The questionnaire screen's share action. (Its other branch, which registered the
 * "QuestionnaireView" destination, stands in QuestionnaireLoggingFragment's NavHost.)
 */
class QuestionnaireNavigationHandler(
    val view: ComposeView,
    val fragment: QuestionnaireLoggingFragment
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
            // The argument must be a String; any other value throws before anything is shown.
            val shareText = argument as String
            view.context?.let { context ->
                val navigationCoordinator = fragment.navigationCoordinatorLazy.value
                (navigationCoordinator as SeizureToaster).showToaster(
                    context,
                    ToasterType.QUESTIONNAIRE
                )
                (fragment.questionnaireSettingsLazy as Lazy<*>).value as QuestionnaireSettings
                // The chooser has a null title and sends the text as plain text. With no view
                // context, neither the toast nor the share happens.
                context.startActivity(Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        shareText
                    )
                    type = "text/plain"
                }, null))
            }
            // The pop runs even when the share was skipped, so the screen always closes.
            Navigation.findNavController(view).popBackStack()
            return Unit
    }
}
