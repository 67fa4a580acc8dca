/*
 * Builds a new MedicationObserver on each call for Koin, resolving the medication repository,
 * reminder controller and user repository from the given scope.
 */
package com.misano.epsy

import com.misano.epsy.reactive.MedicationObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicationObserverFactory : (Scope, ParametersHolder) -> MedicationObserver {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MedicationObserver {
    return MedicationObserver(
      medRepository = scope.get(),
      medReminderController = scope.get(),
      userRepository = scope.get(),
    )
  }
}
