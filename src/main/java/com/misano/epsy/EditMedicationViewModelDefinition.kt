/*
 * Hands Koin a new EditMedicationViewModel on each call; it takes no constructor arguments, so the
 * scope is never consulted.
 */
package com.misano.epsy

import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditMedicationViewModelDefinition : (Scope, ParametersHolder) -> EditMedicationViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): EditMedicationViewModel= EditMedicationViewModel()
}
