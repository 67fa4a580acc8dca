package app.questionnaire.navigation

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.C_2
import androidx.navigation.J_2
import androidx.navigation.compose.j_2
import app.coordinator.NavigationCoordinator
import app.di3.QuestionnaireSettings
import app.function.Action1
import app.questionnaire.screen.QuestionnaireScreenContent
import app.toaster.SeizureToaster
import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import com.misano.library.toaster.ToasterType

class QuestionnaireNavigationHandler private constructor(
    val kind: Int,
    val view: ComposeView,
    val fragment: QuestionnaireLoggingFragment
) : Action1 {

    /**
     * The argument order picks the kind: (view, fragment) gives 1 and (fragment, view) gives 0.
     */
    constructor(
        view: ComposeView,
        fragment: QuestionnaireLoggingFragment
    ) : this(1, view, fragment)

    constructor(
        fragment: QuestionnaireLoggingFragment,
        view: ComposeView
    ) : this(0, view, fragment)

    override fun invoke(argument: Any?): Any? =  when (kind) {
        0-> {
            val builder = argument as J_2
            // Registers the "QuestionnaireView" destination on the builder. Its content captures
            // this fragment and view.
            j_2.k(
                builder,
                "QuestionnaireView",
                null,
                null,
                null,
                androidx.compose.runtime.internal.a_2(417579799, QuestionnaireScreenContent(2, fragment, view), true),
                254
            )
            Unit
        }
        else -> {
            val shareText = argument as String
            // With no context, nothing is shown or shared, but the navigation call at the end
            // still runs.
            view.context?.let { context ->
                val navigationCoordinator =
                    (fragment.navigationCoordinatorLazy as Lazy<*>).value as NavigationCoordinator
                (navigationCoordinator as SeizureToaster).showToaster(
                    context,
                    ToasterType.QUESTIONNAIRE
                )
                (fragment.questionnaireSettingsLazy as Lazy<*>).value as QuestionnaireSettings
                // The chooser lets the user pick which app receives the plain-text share.
                context.startActivity(Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        shareText
                    )
                    type = "text/plain"
                }, null))
            }
            // This runs whether or not a context was found.
            C_2.c(view).t()
            Unit
        }

    }
}
