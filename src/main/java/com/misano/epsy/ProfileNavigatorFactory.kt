package com.misano.epsy

import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileNavigatorFactory : (Scope, ParametersHolder) -> ProfileNavigator{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ProfileNavigator {
        // Needs the careplan and user repositories; parameters passed at injection time are ignored.
        return ProfileNavigator(
            careplanRepository = scope.get(),
            userRepository = scope.get()
        )
    }
}
