/*
 * Creates a LearningViewModel that receives the Application, resolved from the scope, as its
 * application argument; injection params play no part.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LearningViewModelDefinition : (Scope, ParametersHolder) -> LearningViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LearningViewModel {
        return LearningViewModel(
            application = scope.get(Application::class)
        )
    }
}
