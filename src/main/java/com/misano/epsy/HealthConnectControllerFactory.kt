/*
 * Builds a new HealthConnectController on each Koin resolution, passing it the context from the
 * scope; Koin throws if no context is registered.
 */
package com.misano.epsy

import com.misano.feature.settings.healthconnect.HealthConnectController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthConnectControllerFactory :
  (Scope, ParametersHolder) -> HealthConnectController {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HealthConnectController {
    return HealthConnectController(context = scope.get())
  }
}
