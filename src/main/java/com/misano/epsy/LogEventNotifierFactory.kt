/*
 * Exposes the LogEventNotifierBinder registration under the LogEventNotifier interface, returning
 * whatever Koin resolves for the binder instead of constructing one.
 */
package com.misano.epsy

import com.misano.epsy.binding.LogEventNotifierBinder
import com.misano.feature.logging.LogEventNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogEventNotifierFactory : (Scope, ParametersHolder) -> LogEventNotifier {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogEventNotifier {
    return scope.get<LogEventNotifierBinder>()
  }
}
