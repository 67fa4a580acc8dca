package com.misano.epsy

import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversSheetManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CaregiversSheetManagerFactory : (Scope, ParametersHolder) -> CaregiversSheetManager {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CaregiversSheetManager {
    // The context must be registered in this scope, or resolution throws here.
    return CaregiversSheetManager(context = scope.get())
  }
}
