/*
 * Builds a new HealthConnectRepository on each call from the secure preferences and the app I/O
 * coroutine scope, both of which must be resolvable in Koin.
 */
package com.misano.epsy

import com.misano.feature.settings.healthconnect.HealthConnectRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthConnectRepositoryFactory :
  (Scope, ParametersHolder) -> HealthConnectRepository {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HealthConnectRepository {
    return HealthConnectRepository(
      securePreferences = scope.get(),
      appIoCoroutineScope = scope.get(),
    )
  }
}
