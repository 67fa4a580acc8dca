/*
 * Creates a HomeViewModel whose only dependency, the Application, is looked up from the scope on
 * each call; injection params are ignored.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.ui.viewmodel.restricted.main.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel {
        return HomeViewModel(
            application = scope.get(Application::class)
        )
    }
}
