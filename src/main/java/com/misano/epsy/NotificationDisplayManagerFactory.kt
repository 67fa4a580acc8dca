/*
 * Builds a new NotificationDisplayManager on each call around the notification channel manager
 * that the scope resolves, so that registration must be resolvable too.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.notifications.NotificationDisplayManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationDisplayManagerFactory :
  (Scope, ParametersHolder) -> NotificationDisplayManager {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationDisplayManager {
    return NotificationDisplayManager(notificationChannelManager = scope.get())
  }
}
