package com.misano.core.preferences

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [NotificationPermissionPreferences.runMigration] within the given scope.
 *
 * @see [NotificationPermissionPreferences.primerIsDismissed]
 */
private class PrimerIsDismissedRunner(private val prefs: NotificationPermissionPreferences) {
    /**
     * Suspends until runMigration returns, so the caller's next step runs after the migration.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        prefs.runMigration()
    }
}
