/*
 * Provides Koin with a LogEventNotifierBinder built from the EventTracker held in the scope.
 */
package com.misano.epsy

import com.misano.epsy.binding.LogEventNotifierBinder
import com.misano.feature.appreview.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogEventNotifierBinderDefinition : (Scope, ParametersHolder) -> LogEventNotifierBinder {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LogEventNotifierBinder {
    // The tracker is passed by position, so reordering the constructor's parameters would change
    // what it binds to.
    return LogEventNotifierBinder(
      scope.get<EventTracker>()
    )
  }
}
