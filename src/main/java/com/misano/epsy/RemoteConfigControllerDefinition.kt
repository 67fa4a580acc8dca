/*
 * Returns RemoteConfigController.lazyHolder.value instead of constructing a controller, so Koin
 * hands out the instance that holder provides.
 */
package com.misano.epsy

import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteConfigControllerDefinition : (Scope, ParametersHolder) -> RemoteConfigController {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigController {
    return RemoteConfigController.lazyHolder.value
  }
}
