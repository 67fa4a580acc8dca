package com.misano.epsy

import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationChannelManagerFactory :
  (Scope, ParametersHolder) -> NotificationChannelManager {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationChannelManager {
    // Builds a new manager on every call, taking the context and settings from this scope.
    return NotificationChannelManager(
      applicationContext = scope.get(),
      settings = scope.get(),
    )
  }
}
