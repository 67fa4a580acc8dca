/*
 * Supplies Koin with a GetMedicationUseCase that has no dependencies; each invoke returns a new
 * instance.
 */
package com.misano.epsy

import com.misano.epsy.ui.home.medicationcard.GetMedicationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMedicationUseCaseDefinition : (Scope, ParametersHolder) -> GetMedicationUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetMedicationUseCase {
    return GetMedicationUseCase()
  }
}
