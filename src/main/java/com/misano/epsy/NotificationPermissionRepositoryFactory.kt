/*
 * Provides NotificationPermissionRepository to Koin by resolving the app, secure preferences and
 * the IO coroutine scope from the scope. The app is fetched with get() instead of
 * androidApplication(), and the injection parameters are never read.
 */
package com.misano.epsy

import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationPermissionRepositoryFactory : (Scope, ParametersHolder) -> NotificationPermissionRepository{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NotificationPermissionRepository {
        return NotificationPermissionRepository(
            app = scope.get(),
            securePreferences = scope.get(),
            appIoCoroutineScope = scope.get()
        )
    }
}
