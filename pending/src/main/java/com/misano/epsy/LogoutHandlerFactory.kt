/*
 * Builds a LogoutHandler for Koin from ten constructor arguments. The Android context comes from
 * androidContext(), and the other nine are resolved by type from the scope with get().
 */
package com.misano.epsy

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutHandlerFactory : (Scope, ParametersHolder) -> LogoutHandler{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LogoutHandler {
        // Each get() fails if its type has no definition in the Koin graph, so every dependency
        // listed here must be declared.
        return LogoutHandler(
            context = scope.androidContext(),
            scope = scope.get(),
            medReminderController = scope.get(),
            securePreferences = scope.get(),
            bookmarksRepository = scope.get(),
            ratingsRepository = scope.get(),
            contentFavouritesRepository = scope.get(),
            sessionManager = scope.get(),
            widgetController = scope.get(),
            applicationPreferences = scope.get()
        )
    }
}
