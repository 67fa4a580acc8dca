/*
 * An Action choosing its result by id_: 0 resolves QuestionnaireSettings and 1 resolves a
 * NavigationCoordinator through the fragment's Koin get, while any other value returns the
 * fragment itself.
 */
package app.questionnaire.navigation

import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import org.koin.android.ext.android.get
import app.di3.QuestionnaireSettings
import app.coordinator.NavigationCoordinator
import app.function.Action

class QuestionnaireLazy(
    val fragment: QuestionnaireLoggingFragment,
    val id_: Int
) : Action {
    override fun invoke(): Any? = when (id_) {
        0 -> fragment.get<QuestionnaireSettings>()

        1 -> fragment.get<NavigationCoordinator>()

        else -> fragment
    }
}
