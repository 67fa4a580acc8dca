package com.misano.epsy

import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.feature.profile.ProfileHostNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileHostNavigatorFactory : (Scope, ParametersHolder) -> ProfileHostNavigator {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileHostNavigator {
    // The host-facing interface is backed by ProfileNavigator, which needs the careplan and user
    // repositories.
    return ProfileNavigator(careplanRepository = scope.get(), userRepository = scope.get())
  }
}
