/*
 * Gives Koin a CareplanViewModel, which takes no dependencies, so neither the scope nor the
 * parameters are read.
 */
package com.misano.epsy

import com.misano.epsy.ui.viewmodel.restricted.main.CareplanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CareplanViewModelDefinition : (Scope, ParametersHolder) -> CareplanViewModel{
  override fun invoke(scope: Scope, parameters: ParametersHolder): CareplanViewModel = CareplanViewModel()
}
