/*
 * Creates the LoginViewModel for Koin from an AnalyticsTracker and an AuthProxy, both resolved
 * from the calling scope.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.ui.launch.login.LoginViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition :
    Function2<Scope, ParametersHolder, LoginViewModel>
{
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
        // Arguments go in constructor order, tracker first; a missing binding for either makes
        // scope.get throw.
        return LoginViewModel(
            scope.get<AnalyticsTracker>(), scope.get<AuthProxy>()
        )
    }
}
