/*
 * Builds a new HealthConnectManager on each call, wiring it with the context, the app I/O
 * coroutine scope and the repository, each resolved from Koin.
 */
package com.misano.epsy

import com.misano.feature.settings.healthconnect.HealthConnectManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthConnectManagerFactory :
  (Scope, ParametersHolder) -> HealthConnectManager {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HealthConnectManager {
    return HealthConnectManager(
      context = scope.get(),
      appIoCoroutineScope = scope.get(),
      repository = scope.get(),
    )
  }
}
