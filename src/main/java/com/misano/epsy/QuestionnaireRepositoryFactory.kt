/*
 * Creates QuestionnaireRepository with its no-argument constructor each time invoke runs, taking
 * nothing from the scope or the parameter holder.
 */
package com.misano.epsy

import com.misano.epsy.ui.questionnaires.QuestionnaireRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionnaireRepositoryFactory : (Scope, ParametersHolder) -> QuestionnaireRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): QuestionnaireRepository {
        return QuestionnaireRepository()
    }
}
