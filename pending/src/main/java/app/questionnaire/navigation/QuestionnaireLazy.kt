package app.questionnaire.navigation

import com.misano.feature.logging.questionnaire.QuestionnaireLoggingFragment
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import app.di3.QuestionnaireSettings
import app.coordinator.NavigationCoordinator
import app.function.Action

class QuestionnaireLazy(
    val fragment: QuestionnaireLoggingFragment,
    val id_: Int
) : Action {
    /**
     * Id 0 resolves QuestionnaireSettings and 1 a NavigationCoordinator; any other id returns the
     * fragment itself.
     */
    override fun invoke(): Any? = when (id_) {
        0 -> g0_2.a(fragment).e(null, null, QuestionnaireSettings::class)

        1 -> g0_2.a(fragment).e(null, null, NavigationCoordinator::class)

        else -> fragment
    }
}
