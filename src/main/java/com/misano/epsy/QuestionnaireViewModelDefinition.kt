/*
 * Creates the QuestionnaireViewModel for Koin from a QuestionnaireRepository and a UserRepository
 * resolved in the calling scope; the parameters are ignored.
 */
package com.misano.epsy

import com.misano.epsy.ui.questionnaires.QuestionnaireRepository
import com.misano.epsy.ui.questionnaires.QuestionnaireViewModel
import com.misano.library.datasource.user.UserRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the function-type form, which on the JVM is the same Function2 interface the other
 * definitions implement.
 */
object QuestionnaireViewModelDefinition :
    (Scope, ParametersHolder) -> QuestionnaireViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionnaireViewModel {
        return QuestionnaireViewModel(
            scope.get<QuestionnaireRepository>(), scope.get<UserRepository>()
        )
    }
}
