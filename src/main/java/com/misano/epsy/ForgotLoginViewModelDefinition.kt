/*
 * Creates the ForgotLoginViewModel for Koin, handing it the AuthProxy resolved from the calling
 * scope; the parameters holder is ignored.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForgotLoginViewModelDefinition :
    Function2<Scope, ParametersHolder, ForgotLoginViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotLoginViewModel {
        // If no AuthProxy is bound, scope.get throws.
        return ForgotLoginViewModel(scope.get<AuthProxy>())
    }
}
