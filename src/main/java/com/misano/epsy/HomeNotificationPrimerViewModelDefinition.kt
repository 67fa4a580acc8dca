/*
 * Builds a HomeNotificationPrimerViewModel, handing it the Application as context and the
 * NotificationPermissionRepository resolved from the Koin scope.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import com.misano.epsy.ui.home.tasks.HomeNotificationPrimerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeNotificationPrimerViewModelDefinition : (Scope, ParametersHolder) -> HomeNotificationPrimerViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeNotificationPrimerViewModel {
        // Both lookups run on every invocation, and the params argument passed in by Koin is not
        // consulted.
        return HomeNotificationPrimerViewModel(
            context = scope.get(Application::class),
            notificationRepository = scope.get(NotificationPermissionRepository::class)
        )
    }
}
